/*
 * Exposes one shared DefaultFactory instance, created when the class is initialized.
 */
package unnamed;

public final class DefaultFactory extends SingletonBase {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
