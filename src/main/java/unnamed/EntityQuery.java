package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A query over a box: all its rows, ordered by a field if one is given. */
public class EntityQuery<T> {
    private final EntityBox<T> box;
    private String order;

    public EntityQuery(EntityBox<T> box) {
        this.box = box;
    }

    /**
     * A later call replaces the field. Null keeps the rows in box order.
     */
    public EntityQuery<T> orderBy(String field) {
        this.order = field;
        return this;
    }

    /** A new list of the rows, which the caller may change. */
    public List<T> list() {
        List<T> result = new ArrayList<>(box.rows);
        if (order != null) {
            // Values are compared as text, so 10 sorts before 9, and a null value sorts as the
            // text "null".
            result.sort(Comparator.comparing(row -> valueOf(row, order)));
        }
        return result;
    }

    private static String valueOf(Object row, String field) {
        try {
            // Only public fields are found, inherited ones included. A missing field makes the
            // whole list call fail.
            return String.valueOf(row.getClass().getField(field).get(row));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
