/*
 * Declares a SingletonBase subclass whose one shared instance is INSTANCE.
 */
package unnamed;

public final class NoOpCallback extends SingletonBase {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
