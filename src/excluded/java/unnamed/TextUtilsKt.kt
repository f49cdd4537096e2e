/*
 * Helpers for text layout: they classify code points by Unicode category, test cursor boundaries,
 * and find lines and ranges. Ranges are Longs with the start in the high 32 bits and the end in
 * the low 32 bits. combineRanges asks getLayoutRange for each area and returns the union of the
 * two ranges, or returns FK2.Code as soon as either lookup matches it.
 */
package unnamed

internal fun isWhitespace(c: Int): Boolean =
    Character.isWhitespace(c) || c == '\u00A0'.toInt() // use non-breaking space

internal fun isCursorBoundary(layoutResult: pK2, offset: Int): Boolean {
    val line = layoutResult.B(offset)
    return if (offset == layoutResult.c(line)
        || offset == layoutResult.F(line, false)
    ) {
        layoutResult.d(offset) != layoutResult.C(offset)
    } else {
        layoutResult.C(offset) != layoutResult.C(offset - 1)
    }
}

internal fun isPunctuation(c: Int): Boolean = when (Character.getType(c)) {
    Character.CONNECTOR_PUNCTUATION.toInt(),
    Character.DASH_PUNCTUATION.toInt(),
    Character.START_PUNCTUATION.toInt(),
    Character.END_PUNCTUATION.toInt(),
    Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
    Character.FINAL_QUOTE_PUNCTUATION.toInt(),
    Character.OTHER_PUNCTUATION.toInt() -> true
    else -> false
}

// Whitespace that is not a line or paragraph break
internal fun isVisibleChar(c: Int): Boolean =
    isWhitespace(c) && !(when (Character.getType(c)) {
        // '\n' has type CONTROL, not LINE_SEPARATOR, so it is excluded separately.
        Character.LINE_SEPARATOR.toInt(),
        Character.PARAGRAPH_SEPARATOR.toInt() -> true
        else -> false
    } || c == '\n'.toInt())

internal fun combineRanges(state: be1, startArea: u52, endArea: u52, granularity: Int): Long {
    val range1 = state.getLayoutRange(startArea, granularity)
    if (FK2.Code(range1)) { return FK2.Code }

    val range2 = state.getLayoutRange(endArea, granularity)
    if (FK2.Code(range2)) { return FK2.Code }

    // Smallest range that covers both ranges
    val start = minOf((range1 shr 32).toInt(), (range2 shr 32).toInt())
    // Example: ranges 3..8 and 5..12 give start 3 and end 12.
    val end = maxOf((range1 and 0xffffffffL).toInt(), (range2 and 0xffffffffL).toInt())
    return I91.c(start, end)
}

internal fun be1.getLayoutRange(area: u52, granularity: Int): Long {
    val multiParagraph = L()?.C?.Code
    val coordinates = Z()
    val inclusionStrategy = aK2.cON.Code
    // When either layout input is missing, the result is FK2.Code, and combineRanges passes that
    // value straight back.
    return if (multiParagraph != null && coordinates != null) {
        multiParagraph.B(area.b(coordinates.Q(0L)), granularity, inclusionStrategy)
    } else {
        FK2.Code
    }
}

// Returns -1 when the position lies outside the bounds of the line found for it
internal fun bu1.findHitLine(position: Long, options: E13?): Int {
    val contentPadding = options?.a() ?: 0f
    val hitLine = Z(HB1.F(position))
    val lineTop = L(hitLine)
    val lineBottom = Code(hitLine)
    // Example: with padding 2 and lineTop 10, a value of 9 from HB1.F is accepted, but 7 returns
    // -1.
    return when {
        HB1.F(position) < lineTop - contentPadding -> -1
        HB1.F(position) > lineBottom + contentPadding -> -1
        HB1.L(position) < -contentPadding -> -1
        HB1.L(position) > L + contentPadding -> -1
        else -> hitLine
    }
}
