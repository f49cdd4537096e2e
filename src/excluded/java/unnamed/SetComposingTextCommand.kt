/*
 * Edit command that puts text into an EditingBuffer as the composing text, then moves the cursor.
 * The text replaces the current composition when there is one, otherwise the selection, and
 * becomes the new composing region unless it is empty. Equality and hash cover only the text and
 * newCursorPosition.
 */
package unnamed

class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EventHandler3 {
    val composingText: TextSpec =
        TextSpec(6, text, null)

    override fun onEvent(buffer: EditingBuffer) {
        val compositionStart = buffer.compositionStart
        val hasComposition: Boolean =
            compositionStart != -1

        val composingText = this.composingText.text
        if (hasComposition) {
            buffer.replace(compositionStart, buffer.compositionEnd, composingText)
            if (composingText.isNotEmpty()) {
                buffer.setComposingRegion(
                    compositionStart,
                    compositionStart + composingText.length
                )
            }
        } else {
            val selectionStart = buffer.selectionStart
            buffer.replace(
                selectionStart,
                buffer.selectionEnd,
                composingText
            )
            if (composingText.isNotEmpty()) {
                buffer.setComposingRegion(
                    selectionStart,
                    selectionStart + composingText.length
                )
            }
        }

        val cursor = if (buffer.selectionStart == buffer.selectionEnd) {
            buffer.selectionEnd
        } else {
            -1
        }

        // Positive values step forward from cursor minus one, others back from cursor minus the
        // text length: with cursor 5 and text "ab", 1 gives 5, 2 gives 6, 0 gives 3 and -1 gives
        // 2.
        val newCursor = if (newCursorPosition > 0) {
            (cursor + newCursorPosition) - 1
        } else {
            (cursor + newCursorPosition) - composingText.length
        }

        // Clamping keeps the cursor within 0..length; e.g. the -1 of a non-collapsed selection
        // with position 1 gives -1, which ends at 0.
        val newClampedCursor = newCursor.coerceIn(0, buffer.buffer.length)
        buffer.setSelection(newClampedCursor, newClampedCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (composingText.text != other.composingText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composingText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        "SetComposingTextCommand(text='${composingText.text}', newCursorPosition=$newCursorPosition)"
}
