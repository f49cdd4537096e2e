/*
 * Provides one shared instance of a final SingletonBase subclass that adds no members.
 */
package unnamed;

public final class DefaultSingletonC extends SingletonBase {
    public static final DefaultSingletonC INSTANCE = new DefaultSingletonC();
}
