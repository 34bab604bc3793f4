package unnamed;

/** An action that a view runs when its button is clicked. */
public interface Callback {
    /**
     * Run once for each click of the button.
     */
    void invoke();
}
