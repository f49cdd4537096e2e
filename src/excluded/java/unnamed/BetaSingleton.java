/*
 * Exposes one shared BetaSingleton instance; all of its behaviour comes from SingletonBase.
 */
package unnamed;

public final class BetaSingleton extends SingletonBase {
    public static final BetaSingleton INSTANCE = new BetaSingleton();
}
