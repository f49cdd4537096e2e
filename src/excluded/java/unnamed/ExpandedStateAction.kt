/*
 * Callback that launches expanding a sheet in the given scope when a state check passes; always
 * returns true.
 */
package unnamed

class ExpandedStateAction(
  val sheetState: SheetState,
  val scope: CoroutineScope,
  val expandedState: SheetState,
) : () -> Boolean {
  override fun invoke(): Boolean {
    if (sheetState.Z.L(SheetValue.Expanded)) {
      scope.launch {
        expandedState.expand()
      }
    }
    return true
  }
}
