/*
 * Holds the single shared NoneSingleton instance, created at class load.
 */
package unnamed;

public final class NoneSingleton extends SingletonBase {
    public static final NoneSingleton INSTANCE = new NoneSingleton();
}
