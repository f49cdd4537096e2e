/*
 * Provides the single shared EmptyHolder7 instance, a SingletonBase subclass with no members of
 * its own.
 */
package unnamed;

public final class EmptyHolder7 extends SingletonBase {
    public static final EmptyHolder7 INSTANCE = new EmptyHolder7();
}
