package unnamed

/**
 * Command that removes the region of text around the current cursor position.
 */
internal class DeleteSurroundingTextCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int,
) : EditingBufferHandler {
    /**
     * Negative lengths are rejected at construction.
     */
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                "$lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun onEvent(buffer: EditingBuffer) {
        // Delete text after the cursor; on overflow fall back to the end of the text
        val afterCursorStart = buffer.selectionEnd
        val afterCursorSum = afterCursorStart + lengthAfterCursor
        val afterCursorEnd =
            if (((afterCursorStart xor afterCursorSum) and (lengthAfterCursor xor afterCursorSum)) < 0) {
                buffer.text.length
            } else {
                afterCursorSum
            }
        buffer.delete(buffer.selectionEnd, afterCursorEnd.coerceAtMost(buffer.text.length))

        // Delete text before the cursor; on overflow fall back to the start of the text
        val beforeCursorEnd = buffer.selectionStart
        val beforeCursorDiff = beforeCursorEnd - lengthBeforeCursor
        val beforeCursorStart =
            if (((lengthBeforeCursor xor beforeCursorEnd) and (beforeCursorEnd xor beforeCursorDiff)) < 0) {
                0
            } else {
                beforeCursorDiff
            }
        buffer.delete(beforeCursorStart.coerceAtLeast(0), buffer.selectionStart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeleteSurroundingTextCommand) return false

        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        if (lengthAfterCursor != other.lengthAfterCursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String = "DeleteSurroundingTextCommand(" +
        "lengthBeforeCursor=$lengthBeforeCursor, " +
        "lengthAfterCursor=$lengthAfterCursor" +
        ")"
}
