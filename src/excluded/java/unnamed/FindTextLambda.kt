/*
 * One callable class whose kind, fixed at construction, picks its behaviour; the companion holds
 * one shared instance per kind, and any kind other than 0 or 1 acts as the cursor move.
 */
package unnamed

class FindTextLambda(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks the argument's type, and a wrong type throws
                // ClassCastException.
                p1 as FocusDirection
                return FocusRequester.Default
            }
            1 -> {
                BuilderUtils2.configure(p1 as ComposeScope)
                return Unit
            }
            else -> {
                val layout = p1 as TransformedTextLayout
                val state = layout.state
                // The cached state is cleared on every call, even for empty text, where nothing
                // else happens.
                state.cached = null

                if (layout.textFieldValue.text.length > 0) {
                    if (layout.isLtr()) {
                        state.cached = null
                        if (layout.textFieldValue.text.length > 0) {
                            val text = layout.textFieldValue.text
                            // Masking keeps the low 32 bits of the packed selection, so
                            // 0x0000000300000009 gives 9.
                            val offset = TextNavigator.findLineBoundary((layout.selection and 4294967295L).toInt(), text)
                            // A result of -1 means no boundary was found, and the selection is
                            // left as it was.
                            if (offset != -1) {
                                layout.setSelection(offset, offset)
                            }
                        }
                    } else {
                        state.cached = null
                        if (layout.textFieldValue.text.length > 0) {
                            val text = layout.textFieldValue.text
                            // When isLtr is false, the preceding boundary is searched instead of
                            // the line boundary.
                            val offset2 = TextNavigator.findPrecedingBoundary((layout.selection and 4294967295L).toInt(), text)
                            if (offset2 != -1) {
                                layout.setSelection(offset2, offset2)
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        val DEFAULT_REQUESTER = FindTextLambda(0)
        val CONFIGURE_SCOPE = FindTextLambda(1)
        val MOVE_CURSOR_RIGHT = FindTextLambda(2)
    }
}
