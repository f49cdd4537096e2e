/*
 * Passes the anchored state's updater and the given scope to the draggable state's invoke.
 */
package unnamed

class AnchoredDragInnerCoroutine(private val draggableState: U8, private val anchoredState: AnchoredState) {
  suspend operator fun invoke(scope: Ef0) {
    draggableState.invoke(anchoredState.updater, scope)
  }
}
