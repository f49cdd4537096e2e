/*
 * Exposes a single shared DefaultSettings through INSTANCE, built when the class initializes.
 */
package unnamed;

public final class DefaultSettings extends SingletonBase {
    public static final DefaultSettings INSTANCE = new DefaultSettings();
}
