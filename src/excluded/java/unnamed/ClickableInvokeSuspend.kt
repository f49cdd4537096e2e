/*
 * Runs the outer node's press-interaction handling inside a coroutineScope, only when the node is
 * enabled and has an interaction source, so the call returns after children launched there finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ClickableInvokeSuspend(
  private val outer: CombinedClickableNodeImpl
) {

  suspend operator fun invoke(pressScope: PressGestureScope, offset: Offset) {
    if (outer.enabled) {
      val interactionSource = outer.interactionSource
      if (interactionSource != null) {
        coroutineScope {
          outer.handlePressInteraction(this, pressScope, offset, interactionSource)
        }
      }
    }
  }
}
