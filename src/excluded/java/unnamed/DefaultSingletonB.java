/*
 * Provides one shared instance of a final SingletonBase subclass that adds no members.
 */
package unnamed;

public final class DefaultSingletonB extends SingletonBase {
    public static final DefaultSingletonB INSTANCE = new DefaultSingletonB();
}
