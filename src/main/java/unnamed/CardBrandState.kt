/*
 * Holds the display settings tied to a card brand: maximum length, CVV hint resource and CVV
 * length. The defaults are Unknown, 19, the Visa CVV hint and 3. Equality and hashing cover all
 * four fields.
 */
package unnamed

import com.ixratia.wheely.R

public class CardBrandState(
    public val cardBrand: CardBrand = CardBrand.Unknown,
    public val maxLength: Int = 19,
    public val hintResId: Int = R.string.add_card_cvv_visa,
    public val cvvLength: Int = 3,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardBrandState) return false

        if (cardBrand != other.cardBrand) return false
        if (maxLength != other.maxLength) return false
        if (hintResId != other.hintResId) return false
        if (cvvLength != other.cvvLength) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardBrand.hashCode()
        // Fields are combined with the usual multiplier of 31, in the same order that equals
        // compares them.
        result = 31 * result + maxLength
        result = 31 * result + hintResId
        result = 31 * result + cvvLength
        return result
    }

    override fun toString(): String {
        // Prints no field values.
        return "CardBrandState()"
    }
}
