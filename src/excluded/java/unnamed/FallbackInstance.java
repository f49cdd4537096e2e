/*
 * Shared SingletonBase subclass instance exposed through the static INSTANCE field.
 */
package unnamed;

public final class FallbackInstance extends SingletonBase {
    public static final FallbackInstance INSTANCE = new FallbackInstance();
}
