/*
 * Abstract base for objects that expose a Throwable through getThrowable.
 */
package unnamed;

public abstract class ErrorHolder {
    public abstract Throwable getThrowable();
}
