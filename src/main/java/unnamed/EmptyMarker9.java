/*
 * Holds no state or behaviour; only a public no-argument constructor.
 */
package unnamed;

public final class EmptyMarker9 {
	public EmptyMarker9() {
	}
}
