/*
 * Exposes one shared FallbackValue instance built on SingletonBase.
 */
package unnamed;

public final class FallbackValue extends SingletonBase {
    public static final FallbackValue INSTANCE = new FallbackValue();
}
