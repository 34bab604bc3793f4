package unnamed;

import java.util.List;

/** The rows of one entity class in the rule store. */
public class EntityBox<T> {
    /**
     * Held as given, not copied. EntityQuery.list copies before sorting, so these rows keep their
     * order.
     */
    final List<T> rows;

    EntityBox(List<T> rows) {
        this.rows = rows;
    }
}
