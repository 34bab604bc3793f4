package unnamed;

/** An action that the helpers print by its string form. */
public abstract class BaseAction {
}
