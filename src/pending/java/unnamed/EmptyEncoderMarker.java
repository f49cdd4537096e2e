/*
 * Implements EncoderMarker with no members of its own.
 */
package unnamed;

public final class EmptyEncoderMarker implements EncoderMarker {
}
