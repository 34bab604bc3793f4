/*
 * Describes a compiled class as seen by Kotlin reflection types: its location, KotlinClassHeader
 * and ClassId, plus callbacks that feed raw class or package bytes to the visitor types nested
 * here. Visitors chain: a finder yields a member visitor, which may yield an annotation visitor or
 * a nested member visitor, each closed by visitEnd.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BinaryClassSource {

    @NotNull
    public String getLocation();

    /**
     * data may be null; the finder is the entry point from which member visitors are obtained.
     */
    public void visitClassData(@NotNull AnnotationFinder finder, @Nullable byte[] data);

    @NotNull
    public KotlinClassHeader getHeader();

    /**
     * Package data goes to a Marker, which declares no methods, with the same nullable byte array.
     */
    public void visitPackageData(@NotNull Marker marker, @Nullable byte[] data);

    @NotNull
    public ClassId getClassId();

    public interface Marker {
    }

    public interface ClassMemberVisitor {

        public void visitField(@NotNull Name name, @NotNull LiteralValue desc);

        /**
         * A null result means no visitor is offered for that method's contents.
         */
        @Nullable
        public ClassMemberVisitor visitMethod(@NotNull Name name, @NotNull ClassId desc);

        public void visitValue(@Nullable Name param, @Nullable Object value);

        public void visitEnumEntry(@NotNull Name name, @NotNull ClassId enumClassId, @NotNull Name enumEntryIdentifier);

        @Nullable
        public AnnotationVisitor visitAnnotationEntry(@NotNull Name name);

        public void visitEnd();
    }

    public interface AnnotationVisitor {

        public void visitEnumValue(@NotNull ClassId enumClassId, @NotNull Name enumEntryName);

        public void visitConstant(@Nullable Object value);

        public void visitEnumConstant(@NotNull LiteralValue field);

        /**
         * Array values are visited through a ClassMemberVisitor, which may be null.
         */
        @Nullable
        public ClassMemberVisitor visitArray(@NotNull ClassId name);

        public void visitEnd();
    }

    /**
     * Returning null means no visitor is offered for that class annotation.
     */
    public interface AnnotationFinder {
        @Nullable
        public ClassMemberVisitor visitClassAnnotation(@NotNull ClassId classId, @NotNull SourceElement source);

    }

    /**
     * Adds no members; it only marks a finder as the extended kind.
     */
    public interface ExtendedAnnotationFinder extends AnnotationFinder {

    }
}
