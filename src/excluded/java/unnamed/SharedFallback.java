/*
 * Holds the single shared SharedFallback instance; all of its behaviour comes from SingletonBase.
 */
package unnamed;

public final class SharedFallback extends SingletonBase {
    public static final SharedFallback INSTANCE = new SharedFallback();
}
