/*
 * Declares a SingletonBase subclass whose one shared instance is INSTANCE.
 */
package unnamed;

public final class NoOpListener extends SingletonBase {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
