package unnamed

internal data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
) {
    /**
     * Converts a range packed into a [Long], local to this [Paragraph], to the same range in the whole [MultiParagraph].
     *
     * @param start when true, the zero range is returned unchanged
     *
     * @param range a packed range in a [Paragraph]
     * @return the packed range for the same meaning in [MultiParagraph]
     */
    fun toTextRange(range: Long, start: Boolean): Long {
        // With start set, a zero range is returned as is rather than shifted by startIndex.
        if (start && TextRangeValue.sameRange(range, TextRangeValue.ZERO))
            return TextRangeValue.ZERO

        // Both ends shift by startIndex. For example, local (2,5) with startIndex 10 becomes
        // (12,15).
        return TextRangeBuilder.pack(
            (range shr 32).toInt() + startIndex,
            (range and 0xffffffffL).toInt() + startIndex,
        )
    }

    fun toLocalOffset(offset: Int): Int {
        // Clamping first maps offsets before this paragraph to 0 and offsets after it to its
        // length.
        return offset.coerceIn(startIndex, endIndex) - startIndex
    }
}
