/*
 * Commits text into an EditingBuffer by replacing one of two ranges, then places a collapsed
 * cursor relative to where the commit left it. Equality, hashing and printing compare only the
 * text's string and newCursorPosition.
 */
package unnamed

class CommitTextCommand(
    val text: TextSpec,
    val newCursorPosition: Int,
) : EventHandler3 {
    /**
     * @param text is the text to commit.
     * @param newCursorPosition is move character.
     */
    constructor(text: String, newCursorPosition: Int) : this(
        TextSpec(text),
        newCursorPosition,
    )

    override fun onEvent(buffer: EditingBuffer) {
        // When buffer.L is not -1, the range buffer.L to buffer.F is replaced; otherwise the range
        // buffer.Code to buffer.Z is replaced.
        if (buffer.L != -1) {
            buffer.L(buffer.L, buffer.F, text.text)
        } else {
            buffer.L(buffer.Code, buffer.Z, text.text)
        }
        // Cursor is -1 while the selection is not collapsed.
        val cursor = if (buffer.Code == buffer.Z) buffer.Z else -1
        // Move cursor.
        val newCursorPos = (
            if (newCursorPosition > 0) {
                // Positive values count forward from the cursor: with cursor 5, a
                // newCursorPosition of 1 gives 5 and 3 gives 7.
                cursor + newCursorPosition - 1
            } else {
                // Zero or negative values also subtract the text length: committing "abc" at
                // cursor 5 with 0 gives 2.
                cursor + newCursorPosition - text.text.length
            }
            ).coerceIn(0, buffer.C.C())
        buffer.B(newCursorPos, newCursorPos)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        if (text.text != other.text.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int = text.text.hashCode() * 31 + newCursorPosition

    override fun toString(): String =
        "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
}
