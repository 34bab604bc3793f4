package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A compiled class source. It exposes its location, its Kotlin header and its class id, and
 * streams class or package data to visitors.
 */
public interface BinaryClassSource {

    @NotNull
    public String getLocation();

    /**
     * The data may be null. Implementations must accept that.
     */
    public void visitClassData(@NotNull AnnotationFinder finder, @Nullable byte[] data);

    @NotNull
    public KotlinClassHeader getHeader();

    public void visitPackageData(@NotNull Marker marker, @Nullable byte[] data);

    @NotNull
    public ClassIdentifier getClassId();

    public interface Marker {
    }

    public interface ClassMemberVisitor {

        public void visitField(@NotNull ArgumentOwner name, @NotNull LiteralValue desc);

        /**
         * May return null. Callers must check the result before visiting nested members.
         */
        @Nullable
        public ClassMemberVisitor visitMethod(@NotNull ArgumentOwner name, @NotNull ClassIdentifier desc);

        public void visitValue(@Nullable ArgumentOwner param, @Nullable Object value);

        public void visitEnumEntry(@NotNull ArgumentOwner name, @NotNull ClassIdentifier enumClassId, @NotNull ArgumentOwner enumEntryIdentifier);

        /**
         * May return null. Callers must check the result before visiting the annotation's
         * arguments.
         */
        @Nullable
        public AnnotationVisitor visitAnnotationEntry(@NotNull ArgumentOwner name);

        public void visitEnd();
    }

    public interface AnnotationVisitor {

        public void visitEnumValue(@NotNull ClassIdentifier enumClassId, @NotNull ArgumentOwner enumEntryName);

        public void visitConstant(@Nullable Object value);

        public void visitEnumConstant(@NotNull LiteralValue field);

        /**
         * May return null when there is no visitor for the array elements.
         */
        @Nullable
        public ClassMemberVisitor visitArray(@NotNull ClassIdentifier name);

        public void visitEnd();
    }

    /**
     * Returns the visitor for one class annotation, or null so that annotation is not visited.
     */
    public interface AnnotationFinder {
        @Nullable
        public ClassMemberVisitor visitClassAnnotation(@NotNull ClassIdentifier classId, @NotNull SourceInfo source);

    }

    public interface ExtendedAnnotationFinder extends AnnotationFinder {

    }
}
