/*
 * Shared single instance of a SingletonBase subtype adding no behaviour.
 */
package unnamed;

public final class FixedOffsetStrategy extends SingletonBase {
    public static final FixedOffsetStrategy INSTANCE = new FixedOffsetStrategy();
}
