/*
 * Exposes one shared DefaultProvider instance, created when the class is initialized.
 */
package unnamed;

public final class DefaultProvider extends ProviderBase {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
