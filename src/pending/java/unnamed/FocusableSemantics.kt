package unnamed

class FocusableSemantics : androidx.compose.ui.cOm6.lPt7(), SemanticsPropertyProvider {
    override fun applySemantics(receiver: ChangeListener) {
        // requireView is called only when C.i is true.
        receiver.onChanged(C.i && NodeViews.requireView(this).hasFocusable())
    }
}
