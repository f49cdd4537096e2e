/*
 * Supplies one shared instance of a SingletonBase subtype that adds no members.
 */
package unnamed;

public final class NoOpTask extends SingletonBase {
    public static final NoOpTask INSTANCE = new NoOpTask();
}
