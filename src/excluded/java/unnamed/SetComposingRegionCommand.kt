/*
 * An edit command that marks a region of the buffer as the composition. It clears any old
 * composition, clamps both ends to the text, and orders them. It compares and hashes by its start
 * and end.
 */
package unnamed

public class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand {
  override fun applyTo(buffer: EditingBuffer) {
    // Drop any existing composition first.
    if (buffer.compositionStart != -1) {
      buffer.compositionStart = -1
      buffer.compositionEnd = -1
    }
    val min = buffer.buffer.length
    // Clamping keeps both ends in range; for a text of length 5, start -3 becomes 0 and end 9
    // becomes 5.
    val coercedStart = start.coerceIn(0, min)
    val coercedEnd = end.coerceIn(0, buffer.buffer.length)
    // When the ends are equal the old composition is already gone and no new one is set.
    if (coercedStart != coercedEnd) {
      if (coercedStart < coercedEnd) {
        buffer.setComposition(coercedStart, coercedEnd)
      } else {
        // Reversed ends are swapped, so (7, 2) makes the composition 2 to 7.
        buffer.setComposition(coercedEnd, coercedStart)
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetComposingRegionCommand) return false

    if (start != other.start) return false
    if (end != other.end) return false

    return true
  }

  override fun hashCode(): Int {
    var result = start
    // The result is 31 * start + end; for example (2, 7) hashes to 69.
    result = 31 * result + end
    return result
  }

  override fun toString(): String = "SetComposingRegionCommand(start=$start, end=$end)"
}
