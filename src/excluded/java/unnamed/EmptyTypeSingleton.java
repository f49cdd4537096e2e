/*
 * Holds the single shared EmptyTypeSingleton instance, created at class load.
 */
package unnamed;

public final class EmptyTypeSingleton extends SingletonBase {
    public static final EmptyTypeSingleton INSTANCE = new EmptyTypeSingleton();
}
