/*
 * Builds display strings for payment methods and parses card brand and number from payment method
 * records. parseCard takes the brand from card_brand, or from the last word of the lowercased
 * name, and the number from the name's first word. The display functions name the brand through
 * CardBrands or a fallback string, then add the number, a masked number or a Visa level.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.PaymentMethod as PaymentMethodDto
import com.ixratia.app.obj.PaymentMethodSource
import com.ixratia.wheely.R
import java.util.ArrayList
import java.util.Locale

fun PaymentMethod.displayText(context: Context): String = when (this) {
    is PaymentMethod.Invoice -> name
    is PaymentMethod.Card -> {
        // Without a number only the brand shows; otherwise the brand and number are joined by a
        // no-break space, a bullet and a thin space.
        val brand = brandName(this, context)
        (if (number.isNullOrEmpty()) brand else "$brand\u00A0•\u2009$number").trim()
    }
    is PaymentMethod.Unknown -> name
    is PaymentMethod.GuestJourney -> name
    is PaymentMethod.GooglePay -> context.getString(R.string.google_pay_text)
    is PaymentMethod.ApplePay -> context.getString(R.string.apple_pay_text)
}

fun parseCard(paymentMethod: PaymentMethodDto): CardBrandAndNumber {
    // Non-card methods fail with IllegalArgumentException.
    require(paymentMethod.isCard())
    val name = paymentMethod.name.trim().lowercase(Locale.getDefault()).split(' ')

    // Google Pay and Apple Pay methods carry no card number
    val number = if (paymentMethod.source == PaymentMethodSource.APPLE_PAY || paymentMethod.source == PaymentMethodSource.GOOGLE_PAY) {
        ""
    } else {
        // The first word counts as the number only if every character is a digit, so "4242 visa"
        // gives 4242; otherwise null, which becomes an empty string.
        name.first().takeIf { it.all(Char::isDigit) }
    }

    val brand = when (paymentMethod.card_brand) {
        "mastercard" -> CardBrand.Mastercard
        "mir" -> CardBrand.Mir
        "amex" -> CardBrand.Amex
        "diners_club" -> CardBrand.DinersClub
        "visa" -> CardBrand.Visa(CardBrands.findByName(paymentMethod.card_level))
        else -> fallbackBrand(name, paymentMethod.card_level)
    }
    return CardBrandAndNumber(brand, number.orEmpty())
}

/**
 * Used when card_brand is unrecognised; "4242 visa" yields Visa with its level looked up from
 * cardLevel.
 */
private fun fallbackBrand(lowercase: List<String>, cardLevel: String?): CardBrand = when (lowercase.last()) {
    "mastercard" -> CardBrand.Mastercard
    "мир" -> CardBrand.Mir
    "visa" -> CardBrand.Visa(CardBrands.findByName(cardLevel))
    "diners" -> CardBrand.DinersClub
    "amex" -> CardBrand.Amex
    else -> CardBrand.Unknown
}

fun brandName(it: PaymentMethod.Card, context: Context): String =
    CardBrands.displayName(it.brand)
        ?: context.getString(R.string.payment_method_card_brand_fallback)

fun PaymentMethod.maskedCardText(context: Context): String = when (this) {
    is PaymentMethod.Invoice -> name
    is PaymentMethod.Card -> (brandName(this, context) + '\u00A0' + "••••" + '\u00A0' + number).trim()
    is PaymentMethod.Unknown -> name
    is PaymentMethod.GuestJourney -> name
    is PaymentMethod.GooglePay -> context.getString(R.string.google_pay_text)
    is PaymentMethod.ApplePay -> context.getString(R.string.apple_pay_text)
}

fun PaymentMethod.fullCardTitle(context: Context): String {
    // Non-card methods reuse the masked text; a Visa card with a level gets the level word after
    // its brand name.
    if(this !is PaymentMethod.Card) return maskedCardText(context)
    return brandName(this, context) + (brand.levelName()?.let { " $it" } ?: "")
}

private fun CardBrand.levelName(): String? = when ((this as? CardBrand.Visa)?.level) {
    CardLevel.INFINITE -> "Infinite"
    CardLevel.PLATINUM -> "Platinum"
    CardLevel.SIGNATURE -> "Signature"
    null -> null
}

fun <T> ArrayList<T>.sortList(): List<T> =
    sortedWith(ChromeHeightsProvider())
