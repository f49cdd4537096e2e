// Pending: CodeInputItem (its state, Focus.Mode, RedrawMode) is in no file; no file implements or calls this
// interface (the build's code entries use uilib's ConfirmCodeInputView/CodeNumberView).
package unnamed

interface CodeInputView {

    val state: CodeInputItem

    fun setCodeLength(digits: Int)
    fun setFocusState(mode: CodeInputItem.Focus.Mode)
    fun setRedrawMode(mode: CodeInputItem.RedrawMode)
    fun setLoading(isLoading: Boolean)
    fun setErrorText(text: String)

    fun setProgress(progress: Int)

    /**
     * Sets the whole item list and its redraw mode in one call.
     */
    fun setItems(items: List<CodeInputItem>, redrawMode: CodeInputItem.RedrawMode)
}
