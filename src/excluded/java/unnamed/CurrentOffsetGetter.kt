/*
 * Reads the anchored state's current offset afresh on each call, as a zero-argument function.
 */
package unnamed

class CurrentOffsetGetter(private val anchoredState: AnchoredState) : kotlin.Function0<kotlin.Any?> {
  override fun invoke(): Any? {
    return anchoredState.currentOffset()
  }
}
