/*
 * Exposes one shared AlphaSingleton instance; all of its behaviour comes from SingletonBase.
 */
package unnamed;

public final class AlphaSingleton extends SingletonBase {
    public static final AlphaSingleton INSTANCE = new AlphaSingleton();
}
