/*
 * Holds one shared EmptyDefault instance built on SingletonBase.
 */
package unnamed;

public final class EmptyDefault extends SingletonBase {
    public static final EmptyDefault INSTANCE = new EmptyDefault();
}
