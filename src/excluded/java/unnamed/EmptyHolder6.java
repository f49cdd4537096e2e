/*
 * Shared INSTANCE of a SingletonBase subtype that adds no members.
 */
package unnamed;

public final class EmptyHolder6 extends SingletonBase{
    public static final EmptyHolder6 INSTANCE = new EmptyHolder6();
}
