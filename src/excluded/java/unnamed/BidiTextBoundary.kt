package unnamed

/**
 * Finds the line ranges of the text around an offset, taking the paragraph direction
 * of each line into account.
 */
class BidiTextBoundary(i: Int) : coM1(i) {

    companion object {
        var instance: BidiTextBoundary? = null
    }

    lateinit var layoutResult: pK2

    /**
     * Returns the next line range after current. Returns null for empty text, for current at or
     * past the end, or past the last line.
     */
    override fun F(current: Int): IntArray? {
        if (a().length <= 0) return null
        if (current >= a().length) return null
        val rtl = R82.Rtl
        var line: Int
        if (current < 0) {
            line = layoutResult.B(0)
        } else {
            line = layoutResult.B(current)
            // If current is not already this line's edge, the range starts on the following line.
            if (lineEdge(line, rtl) != current) {
                line++
            }
        }
        if (line >= layoutResult.Code.B) return null
        // The end is exclusive, hence the +1 after the line's last character.
        return B(lineEdge(line, rtl), lineEdge(line, R82.Ltr) + 1)
    }

    /**
     * Returns the previous line range. Returns null for empty text or current at or before 0.
     */
    override fun b(current: Int): IntArray? {
        if (a().length <= 0) return null
        if (current <= 0) return null
        val length = a().length
        val ltr = R82.Ltr
        var line: Int
        // Offsets past the end are clamped to the line holding the text's end.
        if (current > length) {
            line = layoutResult.B(a().length)
        } else {
            line = layoutResult.B(current)
            if (lineEdge(line, ltr) + 1 != current) {
                line--
            }
        }
        if (line < 0) return null
        return B(lineEdge(line, R82.Rtl), lineEdge(line, ltr) + 1)
    }

    /**
     * Returns the start of [line] when [direction] differs from the line's paragraph
     * direction, otherwise the offset of its last character.
     */
    fun lineEdge(line: Int, direction: R82): Int {
        val lineStart = layoutResult.c(line)
        return if (direction != layoutResult.d(lineStart)) {
            layoutResult.c(line)
        } else {
            layoutResult.F(line, false) - 1
        }
    }
}
