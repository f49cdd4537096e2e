/*
 * Exposes one shared GammaSingleton instance; all of its behaviour comes from SingletonBase.
 */
package unnamed;

public final class GammaSingleton extends SingletonBase {
    public static final GammaSingleton INSTANCE = new GammaSingleton();
}
