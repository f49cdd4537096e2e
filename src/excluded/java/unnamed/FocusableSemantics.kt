/*
 * Tells the receiver true only when C.i is true and the node's view has focusable content.
 */
package unnamed

class FocusableSemantics : androidx.compose.ui.Modifier.Node(), SemanticsPropertyProvider {
    override fun applySemantics(receiver: ChangeListener) {
        receiver.onChanged(C.i && NodeViews.requireView(this).hasFocusable())
    }
}
