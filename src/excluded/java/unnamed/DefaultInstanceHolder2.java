/*
 * Exposes one shared instance of this SingletonBase subclass through INSTANCE.
 */
package unnamed;

public final class DefaultInstanceHolder2 extends SingletonBase {
    public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
