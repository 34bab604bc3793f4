package unnamed;

/** Maps one value to another. */
public interface me0<F, T> {
    T apply(F input);
}
