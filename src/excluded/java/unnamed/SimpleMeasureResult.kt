/*
 * Measure result with fixed capacity, counts and size, no fallback callback, and a reset that does
 * nothing.
 */
package unnamed

class SimpleMeasureResult(
  override val capacity: Int,
  override val counts: Map<AlignmentKey, Int>,
  override val size: Int,
) : ResultSource5 {
  override val fallback: ((Any?) -> Unit)?
    get() = null

  override fun reset() {}
}
