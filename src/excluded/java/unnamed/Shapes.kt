/*
 * Value holder for five ShapeValue sizes, each defaulting to a TextStyles entry, with hand-written
 * equality, hashing and text form that cover all five fields.
 */
package unnamed

class Shapes(
    val extraSmall: ShapeValue = TextStyles.titleStyle,
    val small: ShapeValue = TextStyles.bodyStyle,
    val medium: ShapeValue = TextStyles.captionStyle,
    val large: ShapeValue = TextStyles.subtitleStyle,
    val extraLarge: ShapeValue = TextStyles.overlineStyle
) {
    /**
     * Two Shapes are equal only when all five fields compare equal, checked in order from
     * extraSmall to extraLarge; any mismatch returns false at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        return true
    }

    /**
     * Folds the five field hashes with the multiply-by-31 step, so equal Shapes get equal hashes
     * and swapping two field values usually changes the result.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge)"
    }
}
