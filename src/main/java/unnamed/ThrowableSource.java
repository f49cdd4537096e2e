/*
 * Abstract supplier of a Throwable, exposed through getError for subclasses to define.
 */
package unnamed;

public abstract class ThrowableSource {
    public abstract Throwable getError();
}
