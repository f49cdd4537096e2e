/*
 * Stateless SingletonBase subclass exposed through one shared INSTANCE.
 */
package unnamed;

public final class NullSingleton extends SingletonBase {
    public static final NullSingleton INSTANCE = new NullSingleton();
}
