package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Retention;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.junit.Test;

/**
 * Plain JVM test. These classes need no Android runtime.
 */
public class ReflectPiecesTest {

    enum Color { RED }

    @Test
    public void arrayAnnotationArgumentWrapsEachValueByItsKind() {
        // Annotation instances cannot be made with new, so a real one is taken from a JDK
        // annotation.
        Retention retention = Deprecated.class.getAnnotation(Retention.class);
        // Each value is wrapped by its kind: enum, annotation, nested array, Class, and anything
        // else as a primitive.
        List<JavaAnnotationArgument> elements = new ArrayAnnotationArgument(null,
                new Object[] {Color.RED, retention, new Object[] {"x"}, String.class, 7}).getElements();
        assertEquals(Color.RED, ((EnumArgument) elements.get(0)).value);
        assertSame(retention, ((AnnotationArgument) elements.get(1)).annotation);
        assertEquals("x", ((PrimitiveArgument) ((ArrayAnnotationArgument) elements.get(2)).getElements().get(0)).value);
        assertEquals(String.class, ((ClassArgument) elements.get(3)).klass);
        assertEquals(7, ((PrimitiveArgument) elements.get(4)).value);
        // Array elements carry no name of their own.
        assertNull(elements.get(0).getName());
    }

    /**
     * A minimal bounded type whose name records each copy made from it: "?" for nullable, "@" for
     * annotated.
     */
    static final class Flex extends BoundedType {
        static final TypeKindInfo KIND = new TypeKindInfo() { };
        final String name;

        Flex(String name) {
            // The bounds are never read by the overrides below.
            super(null, null);
            this.name = name;
        }

        @Override
        public ConcreteType withNullability(boolean nullable) {
            return new Flex(nullable ? name + "?" : name);
        }

        @Override
        public ConcreteType replaceAnnotations(AnnotationSet annotations) {
            return new Flex("@" + name);
        }

        @Override
        public BoundedType refine(TypeRefiner refiner) {
            // Returns itself, so in the test only the refiner passed in changes names.
            return this;
        }

        @Override
        public String render(DescriptorRenderer renderer, RendererOptions options) {
            return name;
        }

        @Override
        public TypeKindInfo getKind() {
            return KIND;
        }
    }

    /**
     * Throws ClassCastException for anything that is not a Flex.
     */
    static String name(Object type) {
        return ((Flex) type).name;
    }

    @Test
    public void enhancedFlexibleTypeKeepsItsEnhancementThroughCopies() {
        Flex b = new Flex("B");
        EnhancedFlexibleType type = new EnhancedFlexibleType(new Flex("A"), b);
        EnhancedFlexibleType nullable = (EnhancedFlexibleType) type.withNullability(true);
        assertEquals("A?", name(nullable.origin));
        // withNullability is applied to both the origin and the enhancement.
        assertEquals("B?", name(nullable.enhancement));
        EnhancedFlexibleType annotated = (EnhancedFlexibleType) type.replaceAnnotations(new AnnotationSet() { });
        assertEquals("@A", name(annotated.origin));
        // replaceAnnotations copies only the origin. The enhancement is the same instance.
        assertSame(b, annotated.getEnhancement());
        // The refiner runs on both parts: "A" becomes "A'" and "B" becomes "B'".
        EnhancedFlexibleType refined = type.refine(t -> new Flex(name(t) + "'"));
        assertEquals("A'", name(refined.getOrigin()));
        assertEquals("B'", name(refined.enhancement));
        DescriptorRenderer renderer = t -> "rendered " + name(t);
        // Options returning true render the enhancement through the renderer.
        assertEquals("rendered B", type.render(renderer, () -> true));
        // Options returning false give the origin's own rendering and skip the renderer.
        assertEquals("A", type.render(renderer, () -> false));
        assertSame(Flex.KIND, type.getKind());
        // Combining a type with itself gives that same instance back.
        assertSame(b, TypeEnhancements.combine(b, b));
        // The enhancement must not be null.
        assertThrows(NullPointerException.class, () -> new EnhancedFlexibleType(new Flex("A"), null));
    }

    @Test
    public void innerCopyDescriptorShiftsTheIndexAndDelegatesToItsOriginal() {
        List<KotlinType> bounds = Collections.emptyList();
        // A proxy stands in for the original. Methods not listed return null.
        TypeParameterDescriptor original = (TypeParameterDescriptor) Proxy.newProxyInstance(
                TypeParameterDescriptor.class.getClassLoader(), new Class<?>[] {TypeParameterDescriptor.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getIndex": return 2;
                        // Returns the proxy itself, so the original is its own original.
                        case "getOriginal": return proxy;
                        case "isReified": return false;
                        case "getVariance": return Variance.OUT_VARIANCE;
                        case "getUpperBounds": return bounds;
                        // args[1] is the data argument of accept.
                        case "accept": return "visited " + args[1];
                        case "toString": return "T";
                        default: return null;
                    }
                });
        DeclarationDescriptor declaration = (DeclarationDescriptor) Proxy.newProxyInstance(
                DeclarationDescriptor.class.getClassLoader(), new Class<?>[] {DeclarationDescriptor.class},
                (proxy, method, args) -> null);
        // Index offset 3 on top of the original's index 2.
        InnerCopyDescriptor copy = new InnerCopyDescriptor(original, declaration, 3);
        assertSame(declaration, copy.getContainingDeclaration());
        // 2 + 3 = 5.
        assertEquals(5, copy.getIndex());
        assertTrue(copy.isCapturedFromOuterDeclaration());
        assertSame(original, ((ClassifierDescriptor) copy).getOriginal());
        // Both getOriginal views return the wrapped original, not the copy.
        assertSame(original, ((DeclarationDescriptor) copy).getOriginal());
        assertEquals(false, copy.isReified());
        assertEquals(Variance.OUT_VARIANCE, copy.getVariance());
        assertSame(bounds, copy.getUpperBounds());
        assertEquals("visited x", copy.accept(null, "x"));
        // The original's text followed by "[inner-copy]".
        assertEquals("T[inner-copy]", copy.toString());
        // A null containing declaration is rejected.
        assertThrows(NullPointerException.class, () -> new InnerCopyDescriptor(original, null, 0));
    }

    @Test
    public void emptyDeclarationScopeHasNothing() {
        DeclarationScope scope = DeclarationScope.EmptyDeclarationScope.instance;
        Name name = Name.identifier("x");
        assertTrue(scope.getFunctionNames().isEmpty() && scope.getVariableNames().isEmpty()
                && scope.getClassifierNames().isEmpty() && scope.getContributedFunctions(name).isEmpty());
        assertNull(scope.getContributedClassifier(name));
        assertNull(scope.getContributedVariable(name));
        // A null name throws instead of giving the empty answer.
        assertThrows(NullPointerException.class, () -> scope.getContributedVariable(null));
    }
}
