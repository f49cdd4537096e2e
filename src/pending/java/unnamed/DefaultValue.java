/*
 * Exposes one shared DefaultValue instance built on SingletonBase.
 */
package unnamed;

public final class DefaultValue extends SingletonBase {
    public static final DefaultValue INSTANCE = new DefaultValue();
}
