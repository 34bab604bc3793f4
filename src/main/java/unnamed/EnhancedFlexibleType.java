package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EnhancedFlexibleType extends BoundedType implements EnhancedType {
    @NotNull
    public final BoundedType origin;
    @NotNull
    public final Enhancement enhancement;

    public EnhancedFlexibleType(@NotNull BoundedType origin, @NotNull Enhancement enhancement) {
        super(origin.lowerBound, origin.upperBound);
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(enhancement, "enhancement");
        this.origin = origin;
        this.enhancement = enhancement;
    }

    @Override
    public ConcreteType getOrigin() {
        return this.origin;
    }

    @Override
    @NotNull
    public Enhancement getEnhancement() {
        return this.enhancement;
    }

    @Override
    @NotNull
    public ConcreteType withNullability(boolean newNullability) {
        return TypeEnhancements.combine(origin.withNullability(newNullability), enhancement.unwrap().withNullability(newNullability));
    }

    @Override
    @NotNull
    public ConcreteType replaceAnnotations(@NotNull AnnotationSet newAnnotations) {
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        return TypeEnhancements.combine(origin.replaceAnnotations(newAnnotations), enhancement);
    }

    @Override
    @NotNull
    public EnhancedFlexibleType refine(@NotNull TypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return new EnhancedFlexibleType((BoundedType) kotlinTypeRefiner.refineType(origin), kotlinTypeRefiner.refineType(enhancement));
    }

    @Override
    public Enhancement refineAsBridge(TypeRefiner kotlinTypeRefiner) {
        return refine(kotlinTypeRefiner);
    }

    @Override
    @NotNull
    public String render(@NotNull DescriptorRenderer renderer, @NotNull RendererOptions options) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Intrinsics.checkNotNullParameter(options, "options");
        if (options.getEnhancedTypes()) {
            return renderer.renderType(enhancement);
        }
        return origin.render(renderer, options);
    }

    @Override
    @NotNull
    public TypeKindInfo getKind() {
        return origin.getKind();
    }
}
