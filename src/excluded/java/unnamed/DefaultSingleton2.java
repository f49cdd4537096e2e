/*
 * Holds the one shared instance of this SingletonBase subclass, created when the class is loaded.
 */
package unnamed;

public final class DefaultSingleton2 extends SingletonBase {
    public static final DefaultSingleton2 INSTANCE = new DefaultSingleton2();
}
