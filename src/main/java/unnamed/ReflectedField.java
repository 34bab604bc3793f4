package unnamed;

import java.lang.reflect.Field;

/** A field of a class, opened for setting by reflection. */
public final class ReflectedField<T> {
    public final Field field;

    ReflectedField(Field field) {
        this.field = field;
        // Opened once here, so later gets and sets skip the access check.
        field.setAccessible(true);
    }
}
