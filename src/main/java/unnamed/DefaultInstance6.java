/*
 * Shared AbstractMarker2 subclass instance exposed through the static INSTANCE field.
 */
package unnamed;

public final class DefaultInstance6 extends AbstractMarker2 {
    public static final DefaultInstance6 INSTANCE = new DefaultInstance6();
}
