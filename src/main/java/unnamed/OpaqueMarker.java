/*
 * Class with no fields or methods; instances come only from its no-argument constructor.
 */
package unnamed;

public final class OpaqueMarker {
    public OpaqueMarker() {
    }
}
