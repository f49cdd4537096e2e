/*
 * Shared SingletonBase instance built with the no-argument constructor.
 */
package unnamed;

public final class ZeroArgSingleton extends SingletonBase {
    public static final ZeroArgSingleton INSTANCE = new ZeroArgSingleton();

    public ZeroArgSingleton() {
    }
}
