/*
 * Tests a focus node with requestFocusInDirection for targetId, treating a null result as false.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

class FocusTargetPredicate(val targetId: Int) : (FocusTargetNode) -> Boolean {
  override fun invoke(node: FocusTargetNode): Boolean {
    return requestFocusInDirection(node, targetId) ?: false
  }
}
