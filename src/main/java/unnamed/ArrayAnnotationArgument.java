package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArrayAnnotationArgument extends NamedEntry implements AnnotationArgumentValue {
   
   @NotNull
   public final Object[] values;

   public ArrayAnnotationArgument(@Nullable ArgumentOwner owner, @NotNull Object[] values) {
      super(owner);
      NullChecks.checkParameter(values, "values");
      this.values = values;
   }

   @Override
   @NotNull
   public List<NamedEntry> getElements() {
      Object[] values = this.values;
      ArrayList destination = new ArrayList<>(values.length);

      for (Object element : values) {
         NullChecks.checkNotNull(element);
         NullChecks.checkParameter(element, "value");
         Class<?> elementClass = element.getClass();
         List<?> classList = ReflectClassUtilKt.oo0oo00;
         NullChecks.checkParameter(elementClass, "<this>");
         destination.add(Enum.class.isAssignableFrom(elementClass) ? new EnumArgument(null, (Enum) element)
               : element instanceof Annotation ? new AnnotationArgument(null, (Annotation) element)
               : element instanceof Object[] ? new ArrayAnnotationArgument(null, (Object[]) element)
               : element instanceof Class ? new ClassArgument(null, (Class) element) : new PrimitiveArgument(null, element));
      }

      return destination;
   }
}
