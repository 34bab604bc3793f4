package unnamed;

/** An event that the helpers print by its string form or class. */
public abstract class BaseEvent {
}
