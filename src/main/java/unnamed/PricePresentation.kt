// Written from its callers: ServiceSummaryView (bindInfoViews).
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

/**
 * The texts a price display shows: the price to pay as the main price and, for a discount only, the
 * price before it, struck through. NotShow has nothing to show and gives null.
 */
fun PriceDisplay.toPricePresentData(): PricePresentData? = when (this) {
    PriceDisplay.NotShow -> null
    is PriceDisplay.Price -> PricePresentData(price, null)
    is PriceDisplay.NoPrice -> PricePresentData(title, null)
    is PriceDisplay.PriceWithDiscount -> PricePresentData(
        discountedPrice,
        SpannableStringBuilder(price).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    )
}
