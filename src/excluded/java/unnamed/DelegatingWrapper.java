/*
 * Wraps a MarkerDelegate, passing it unchanged to the ApiObjectWrapper constructor.
 */
package unnamed;

public final class DelegatingWrapper extends ApiObjectWrapper {
    public DelegatingWrapper(MarkerDelegate markerDelegate) {
        super(markerDelegate);
    }
}
