package unnamed;

import java.util.List;

/** An annotation argument holding an array: its elements, each an argument of its own. */
public interface AnnotationArgumentValue {
    List<? extends Named> getElements();
}
