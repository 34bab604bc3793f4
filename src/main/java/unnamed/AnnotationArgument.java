package unnamed;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** An annotation argument holding one value. */
public final class AnnotationArgument extends NamedEntry {
    /**
     * The argument's single value is itself an annotation; the name goes to NamedEntry.
     */
    public final Annotation annotation;

    public AnnotationArgument(Name name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }
}
