/*
 * Holds a custom tip amount entry with value-based equality: equals compares the six constructor
 * properties, while hashCode also starts from a fixed string resource id, which toString prints as
 * the title.
 */
package unnamed

import com.ixratia.wheely.R

class CustomAmountItem(
    val subtitle: String,
    override val isSelected: Boolean,
    override val amount: Long,
    override val formattedAmount: String,
    val amountLimit: Long,
    val currency: String,
) : ValueSource4 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAmountItem) return false
        if (subtitle != other.subtitle) return false
        if (isSelected != other.isSelected) return false
        if (amount != other.amount) return false
        if (formattedAmount != other.formattedAmount) return false
        if (amountLimit != other.amountLimit) return false
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is the same for every instance, so it never changes equality; the fields are
        // then mixed in constructor order with multiplier 31.
        var result = R.string.rate_journey_gratuity_custom_amount.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + amount.hashCode()
        result = result * 31 + formattedAmount.hashCode()
        result = result * 31 + amountLimit.hashCode()
        result = result * 31 + currency.hashCode()
        return result
    }

    /**
     * The title shows the resource id as a number, not the resolved text.
     */
    override fun toString(): String =
        "CustomAmountItem(title=2131887532, subtitle=$subtitle, isSelected=$isSelected, amount=$amount, " +
            "formattedAmount=$formattedAmount, amountLimit=$amountLimit, currency=$currency)"
}
