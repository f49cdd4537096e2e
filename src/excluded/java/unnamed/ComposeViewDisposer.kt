package unnamed

/**
 * A disposable that represents a Compose View in a WindowManager.
 *
 * @param composeView The view represented by this disposable.
 */
internal class ComposeViewDisposer(
    private val composeView: FloatingView
) : Disposable {

    override fun dispose() {
        composeView.run {
            // The composition is disposed and the owners are cleared before removeViewImmediate
            // detaches the view synchronously.
            disposeComposition()
            ViewTreeOwners.setOwner(this, null)
            windowManager.removeViewImmediate(this)
        }
    }
}
