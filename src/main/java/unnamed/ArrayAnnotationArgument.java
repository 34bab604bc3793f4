package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArrayAnnotationArgument extends NamedEntry implements JavaArrayAnnotationArgument {
   
   @NotNull
   public final Object[] values;

   public ArrayAnnotationArgument(@Nullable Name name, @NotNull Object[] values) {
      super(name);
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
   }

   @Override
   @NotNull
   public List<JavaAnnotationArgument> getElements() {
      ArrayList<JavaAnnotationArgument> destination = new ArrayList<>(values.length);

      for (Object element : values) {
         Intrinsics.checkNotNull(element);
         Intrinsics.checkNotNullParameter(element, "value");
         Class<?> elementClass = element.getClass();
         Intrinsics.checkNotNullParameter(elementClass, "<this>");
         destination.add(Enum.class.isAssignableFrom(elementClass) ? new EnumArgument(null, (Enum) element)
               : element instanceof Annotation ? new AnnotationArgument(null, (Annotation) element)
               : element instanceof Object[] ? new ArrayAnnotationArgument(null, (Object[]) element)
               : element instanceof Class ? new ClassArgument(null, (Class) element) : new PrimitiveArgument(null, element));
      }

      return destination;
   }
}
