/*
 * Holds the nine Long-packed colors of a phone-number field and compares, hashes and prints them
 * through Color2 helpers. equals checks each pair with Color2.isSameColor, while hashCode mixes
 * the raw Long hashes.
 */
package unnamed

class PhoneNumberColorSet(
    val backgroundDisabled: Long,
    val backgroundPrimary: Long,
    val textPrimary: Long,
    val textPlaceholder: Long,
    val textDisabled: Long,
    val borderNegative: Long,
    val defaultBoard: Long,
    val borderFocused: Long,
    val caretColor: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumberColorSet) return false

        // Checks the colors in declaration order and returns false at the first pair that
        // isSameColor rejects, so the remaining pairs are not examined.
        if (!Color2.isSameColor(backgroundDisabled, other.backgroundDisabled)) return false
        if (!Color2.isSameColor(backgroundPrimary, other.backgroundPrimary)) return false
        if (!Color2.isSameColor(textPrimary, other.textPrimary)) return false
        if (!Color2.isSameColor(textPlaceholder, other.textPlaceholder)) return false
        if (!Color2.isSameColor(textDisabled, other.textDisabled)) return false
        if (!Color2.isSameColor(borderNegative, other.borderNegative)) return false
        if (!Color2.isSameColor(defaultBoard, other.defaultBoard)) return false
        if (!Color2.isSameColor(borderFocused, other.borderFocused)) return false
        if (!Color2.isSameColor(caretColor, other.caretColor)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the raw Long values, so equal objects get equal hashes only if isSameColor
        // reports two colors as the same just when their Long values match.
        var result = backgroundDisabled.hashCode()
        // Each step multiplies the running result by 31 before adding the next hash, so swapping
        // two colors usually changes the hash; overflow wraps around as Int arithmetic does.
        result = 31 * result + backgroundPrimary.hashCode()
        result = 31 * result + textPrimary.hashCode()
        result = 31 * result + textPlaceholder.hashCode()
        result = 31 * result + textDisabled.hashCode()
        result = 31 * result + borderNegative.hashCode()
        result = 31 * result + defaultBoard.hashCode()
        result = 31 * result + borderFocused.hashCode()
        result = 31 * result + caretColor.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every color through Color2.colorToString rather than as a raw Long, in
        // declaration order.
        return "PhoneNumberColorSet(" +
            "backgroundDisabled=${Color2.colorToString(backgroundDisabled)}, " +
            "backgroundPrimary=${Color2.colorToString(backgroundPrimary)}, " +
            "textPrimary=${Color2.colorToString(textPrimary)}, " +
            "textPlaceholder=${Color2.colorToString(textPlaceholder)}, " +
            "textDisabled=${Color2.colorToString(textDisabled)}, " +
            "borderNegative=${Color2.colorToString(borderNegative)}, " +
            "defaultBoard=${Color2.colorToString(defaultBoard)}, " +
            "borderFocused=${Color2.colorToString(borderFocused)}, " +
            "caretColor=${Color2.colorToString(caretColor)})"
    }
}
