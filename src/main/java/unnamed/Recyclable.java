package unnamed;

/** A pooled key that goes back to its pool once it is no longer needed. */
public interface Recyclable {
    /**
     * After recycle the key may be handed out again, so the caller must not keep using it.
     */
    void recycle();
}
