package unnamed;

import java.lang.annotation.Annotation;

/** An annotation argument holding one value. */
public final class AnnotationArgument extends NamedEntry {
    public final Annotation annotation;

    public AnnotationArgument(ArgumentOwner name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }
}
