/*
 * Runs the inner drag block through PrebookingUtils.restartOnChange, keyed on the anchored state's
 * current offset.
 */
package unnamed

class AnchoredDragCoroutine2(private val draggableState: U8, private val anchoredState: AnchoredState) {
  suspend operator fun invoke() {
    val currentOffsetProvider = CurrentOffsetGetter(anchoredState)
    val inner = AnchoredDragInnerCoroutine(draggableState, anchoredState)

    PrebookingUtils.restartOnChange(currentOffsetProvider, inner)
  }
}
