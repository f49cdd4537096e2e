/*
 * Exposes one shared, eagerly created instance of an otherwise empty SingletonBase subclass.
 */
package unnamed;

public final class DefaultSingleton3 extends SingletonBase {
    public static final DefaultSingleton3 INSTANCE = new DefaultSingleton3();
}
