/*
 * Tears down a ComposeViewHost by disposing its composition, clearing its view-tree owner,
 * detaching it as the anchor's global-layout listener and removing it from the window immediately.
 */
package unnamed

class ComposeViewDisposable(
    val composeView: ComposeViewHost
) : DisposeHandle {

    override fun dispose() {
        composeView.disposeComposition()

        ViewTreeOwners.setOwner(composeView, null)
        composeView.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(composeView)
        composeView.windowManager.removeViewImmediate(composeView)
    }
}
