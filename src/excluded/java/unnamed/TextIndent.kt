/*
 * Holds one indent for a paragraph's first line and another for its other lines. Two instances are
 * equal exactly when both sizes match, and DEFAULT uses spOf(0) for both.
 */
package unnamed

class TextIndent internal constructor(val firstLine: TextSize, val restLine: TextSize) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false

        return true
    }

    /**
     * This folds the two hashes as 31 * first + rest, so indents that compare equal also hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }

    companion object {
        /** The default [TextIndent] without any margin. */
        val DEFAULT = TextIndent(spOf(0), spOf(0))
    }
}
