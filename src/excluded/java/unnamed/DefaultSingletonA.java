/*
 * Provides one shared instance of a final SingletonBase subclass that adds no members.
 */
package unnamed;

public final class DefaultSingletonA extends SingletonBase {
    public static final DefaultSingletonA INSTANCE = new DefaultSingletonA();
}
