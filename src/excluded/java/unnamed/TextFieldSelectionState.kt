/*
 * Tracks a text field's selection and computes cursor targets for keyboard navigation. Selection
 * offsets are kept in original text, while layout queries take transformed offsets, so results
 * pass through offsetMapping in both directions. cursorState remembers a horizontal position for
 * vertical moves. The collapse and word moves reset it to null, so the next vertical move reads it
 * again from the cursor rectangle. The selection changes only through setSelection or
 * extendSelection.
 */
package unnamed

abstract class TextFieldSelectionState<T : TextFieldSelectionState<T>>(
    val text: ColorScheme,
    val initialSelection: TextRange,
    val textLayoutResult: TextLayoutResult?,
    val offsetMapping: OffsetMapping,
    val cursorState: FloatHolder
) {
    val displayText: ColorScheme = text

    var selection: TextRange = initialSelection
        private set

    fun moveVertically(layout: TextLayoutResult, lines: Int): Int {
        val cursor = getCurrentCursor()
        // Only the first of consecutive vertical moves records x, so later moves keep aiming at
        // that same column.
        if (cursorState.value == null) {
            cursorState.value = layout.getCursorRect(cursor).left
        }

        val newLine = layout.getLineIndexForOffset(cursor) + lines

        if (newLine < 0) return 0

        return with(layout.paragraph) {
            if (newLine >= lineCount) displayText.text.length
            else {
                val y = getLineTop(newLine) - 1f
                val x = cursorState.value!!

                // The comparison side depends on direction: for left-to-right text x is checked
                // against the line's right edge, and for right-to-left text against its left edge.
                if (isLtr && x >= layout.getLineRight(newLine) ||
                    !isLtr && x <= layout.getLineLeft(newLine)

                    // The remembered x lies past the target line's end: go to that end.
                ) {
                    return offsetMapping.transformedToOriginal(layout.getLineEnd(newLine, visibleEnd = true))
                }

                // Otherwise, the result is the character nearest the point (x, y), mapped back to
                // original text.
                offsetMapping.transformedToOriginal(getOffsetForPosition(Offset(x, y)))
            }
        }
    }

    fun setSelection(start: Int, end: Int) {
        selection = TextRange(start, end)
    }

    /**
     * The cursor is the selection end, converted to transformed coordinates as layout queries
     * need.
     */
    fun getCurrentCursor() = offsetMapping.originalToTransformed(selection.end)

    /**
     * Gives the end of the visual line that holds selection.max, mapped to original text. Returns
     * null when there is no layout.
     */
    fun getSelectionStart() =
        textLayoutResult?.getLineEnd(
            lineIndex = textLayoutResult.getLineIndexForOffset(
                offset = offsetMapping.originalToTransformed(
                    offset = selection.max
                )
            ),
            visibleEnd = true
        )?.let { offsetMapping.transformedToOriginal(it) }

    /**
     * Gives the start of the visual line that holds selection.min, mapped to original text.
     * Returns null when there is no layout.
     */
    fun getSelectionEnd() =
        textLayoutResult?.getLineStart(
            lineIndex = textLayoutResult.getLineIndexForOffset(
                offset = offsetMapping.originalToTransformed(
                    offset = selection.min
                )
            )
        )?.let { offsetMapping.transformedToOriginal(it) }

    /**
     * Also true when there is no layout, since null is not Rtl.
     */
    val isLtr get() = textLayoutResult?.getParagraphDirection(getCurrentCursor()) != ResolvedTextDirection.Rtl

    /**
     * Steps left from the cursor until the word at the clamped index starts before the step
     * position, then returns that word's start. Reaching 0 returns 0. The index is clamped to the
     * last character, so a cursor at the text end still queries a valid offset.
     */
    fun getPreviousLineStart(): Int? {
        if (textLayoutResult == null) return null
        var end = getCurrentCursor()
        var index = 0

        while (end > 0) {
            index = minOf(displayText.text.length - 1, end)
            if (textLayoutResult.getWordBoundary(index).start < end) break
            end--
        }
        return if (end <= 0) 0 else offsetMapping.transformedToOriginal(textLayoutResult.getWordBoundary(index).start)
    }

    /**
     * Mirrors getPreviousLineStart, stepping right until a word ends after the position. At or
     * past the text length, it returns that length.
     */
    fun getNextLineEnd(): Int? {
        if (textLayoutResult == null) return null
        var end = getCurrentCursor()

        while (end < text.text.length) {
            val index = minOf(displayText.text.length - 1, end)
            if (textLayoutResult.getWordBoundary(index).end > end) break
            end++
        }

        return if (end >= text.text.length) text.text.length else offsetMapping.transformedToOriginal(
            textLayoutResult.getWordBoundary(minOf(displayText.text.length - 1, end)).end
        )
    }

    fun collapseToStart() {
        cursorState.value = null
        if (displayText.text.isNotEmpty()) {
            var newCursor = getLineStartOf(displayText.text, selection.max)
            // When the lookup lands back on selection.max and this is not the text end, it repeats
            // from the next offset.
            if (newCursor == selection.max && newCursor != displayText.text.length)
                newCursor = getLineStartOf(displayText.text, newCursor + 1)

            setSelection(newCursor, newCursor)
        }
    }

    fun collapseToEnd() {
        cursorState.value = null
        if (displayText.text.isNotEmpty()) {
            var newCursor = getLineEndOf(displayText.text, selection.min)
            // When the lookup lands back on selection.min and this is not 0, it repeats from the
            // previous offset.
            if (newCursor == selection.min && newCursor != 0)
                newCursor = getLineEndOf(displayText.text, newCursor - 1)

            setSelection(newCursor, newCursor)
        }
    }

    /**
     * Collapses to the end of the line that holds selection.max, and leaves the selection
     * unchanged when there is no layout.
     */
    fun moveToNextWord() {
        cursorState.value = null
        if (displayText.text.isNotEmpty()) {
            val newCursor = getSelectionStart() ?: return
            setSelection(newCursor, newCursor)
        }
    }

    /**
     * Collapses to the start of the line that holds selection.min, and leaves the selection
     * unchanged when there is no layout.
     */
    fun moveToPreviousWord() {
        cursorState.value = null
        if (displayText.text.isNotEmpty()) {
            val newCursor = getSelectionEnd() ?: return
            setSelection(newCursor, newCursor)
        }
    }

    /**
     * Keeps the constructor's initial start as the anchor together with the current end. Does
     * nothing when the text is empty.
     */
    fun extendSelection() {
        if (displayText.text.isNotEmpty()) {
            selection = TextRange(initialSelection.start, selection.end)
        }
    }
}
