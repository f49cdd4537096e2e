/*
 * Exposes one shared DefaultSerializer instance, created when the class is initialized.
 */
package unnamed;

public final class DefaultSerializer extends SingletonBase {
    public static final DefaultSerializer INSTANCE = new DefaultSerializer();
}
