/*
 * Shared singleton of AbstractMarker2, used through instance; it adds no state.
 */
package unnamed;

public final class DefaultValue2 extends AbstractMarker2 {
    public static final DefaultValue2 instance = new DefaultValue2();
}
