/*
 * Single shared instance of SingletonBase, exposed as INSTANCE; it adds no state or behaviour of
 * its own.
 */
package unnamed;

public final class SingletonObject extends SingletonBase {
    public static final SingletonObject INSTANCE = new SingletonObject();
}
