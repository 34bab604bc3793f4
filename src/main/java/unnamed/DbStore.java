package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rule store: the rows of each entity class. */
public class DbStore {
    private final Map<Class<?>, List<?>> tables = new HashMap<>();

    <T> void put(Class<T> type, List<T> rows) {
        // A second put for a class replaces its rows.
        tables.put(type, rows);
    }

    @SuppressWarnings("unchecked")
    public <T> EntityBox<T> boxFor(Class<T> type) {
        List<T> rows = (List<T>) tables.get(type);
        // A class with no rows gives an empty box rather than null.
        return new EntityBox<>(rows == null ? new ArrayList<>() : rows);
    }
}
