/*
 * Immutable set of nine packed Long colors for a flight search field's background, text, borders
 * and caret. selectBorderColor picks between the focused and default border, while equals,
 * hashCode and toString are written by hand so each color is compared and printed through Color2
 * helpers rather than as a raw Long.
 */
package unnamed

class FlightSearchColorSet(
    val backgroundDisabled: Long,
    val backgroundPrimary: Long,
    val textPrimary: Long,
    val textPlaceholder: Long,
    val textDisabled: Long,
    val borderNegative: Long,
    val defaultBoard: Long,
    val borderFocused: Long,
    val caretColor: Long,
){
    /**
     * An unfocused field gets defaultBoard; borderNegative is never consulted here.
     */
    fun selectBorderColor(focused: Boolean): Long = if (focused) borderFocused else defaultBoard

    /**
     * Identity short-circuits to true; null or any other type is unequal; then the nine colors are
     * checked in declaration order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightSearchColorSet) return false

        // Each pair goes through Color2.isSameColor, so equality follows that helper's rule, not
        // plain Long equality.
        if (!Color2.isSameColor(this.backgroundDisabled, other.backgroundDisabled)) return false
        if (!Color2.isSameColor(this.backgroundPrimary, other.backgroundPrimary)) return false
        if (!Color2.isSameColor(this.textPrimary, other.textPrimary)) return false
        if (!Color2.isSameColor(this.textPlaceholder, other.textPlaceholder)) return false
        if (!Color2.isSameColor(this.textDisabled, other.textDisabled)) return false
        if (!Color2.isSameColor(this.borderNegative, other.borderNegative)) return false
        if (!Color2.isSameColor(this.defaultBoard, other.defaultBoard)) return false
        if (!Color2.isSameColor(this.borderFocused, other.borderFocused)) return false
        if (!Color2.isSameColor(this.caretColor, other.caretColor)) return false

        return true
    }

    /**
     * Seeds with backgroundDisabled's hash times 31, folds the next seven colors in declaration
     * order through MultiHandler.hashCombine with factor 31, then adds caretColor's hash with no
     * combine step; reordering fields changes the result.
     */
    override fun hashCode(): Int {
        var result = backgroundDisabled.hashCode() * 31
        result = MultiHandler.hashCombine(result, 31, backgroundPrimary)
        result = MultiHandler.hashCombine(result, 31, textPrimary)
        result = MultiHandler.hashCombine(result, 31, textPlaceholder)
        result = MultiHandler.hashCombine(result, 31, textDisabled)
        result = MultiHandler.hashCombine(result, 31, borderNegative)
        result = MultiHandler.hashCombine(result, 31, defaultBoard)
        result = MultiHandler.hashCombine(result, 31, borderFocused)
        return caretColor.hashCode() + result
    }

    /**
     * Every color is rendered by Color2.colorToString before being spliced into the text.
     */
    override fun toString(): String {
        val backendDisabled = Color2.colorToString(this.backgroundDisabled)
        val backendPrimary = Color2.colorToString(this.backgroundPrimary)
        val textPrimary = Color2.colorToString(this.textPrimary)
        val textPlaceholder = Color2.colorToString(this.textPlaceholder)
        val textDisabled = Color2.colorToString(this.textDisabled)
        val borderNegative = Color2.colorToString(this.borderNegative)
        val defaultBorder = Color2.colorToString(this.defaultBoard)
        val borderFocused = Color2.colorToString(this.borderFocused)
        val caretColor = Color2.colorToString(this.caretColor)
        return "FlightSearchFieldColorSet(backgroundDisabled=$backendDisabled, backgroundPrimary=$backendPrimary, textPrimary=$textPrimary, " +
                "textPlaceholder=$textPlaceholder, textDisabled=$textDisabled, borderNegative=$borderNegative, defaultBoard=$defaultBorder, " +
                "borderFocused=$borderFocused, caretColor=$caretColor)"
    }

}
