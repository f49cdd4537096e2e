/*
 * Turns currency amounts into display text for a locale. formatWithSymbol does the work: it picks
 * the pattern and separators by language, attaches the currency symbol, and drops decimals for
 * whole amounts. format and formatAmount call it. formatRange calls it for the first amount, then
 * swaps that digit run for a "first–last" pair.
 */
package unnamed

import android.text.SpannableStringBuilder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter {
    val fractionDigits = 2;

    fun format(price: Price, locale:Locale = Locale.getDefault(), withSymbol: Boolean = true): String {
        return formatWithSymbol(locale, price.value, price.currency_code, withSymbol)

    }

    fun formatAmount(amount:Double, currency: String) = format(Price(amount, Currency.getInstance(currency)), Locale.getDefault(), true)

    fun formatWithSymbol(
        loc: Locale,
        amount: Double,
        currency: Currency,
        withSymbol: Boolean
    ): String {
        val localeIn = loc.normalized()
        // French and Russian put the symbol after the number with a narrow no-break space; other
        // languages put it in front.
        val pattern = when (localeIn.language) {
            "fr", "ru" -> "###,##0.00\u202F¤"
            else -> "¤#,##0.00"
        }

        val symbols = DecimalFormatSymbols.getInstance(localeIn).apply {
            this.currency = currency
            CommonHelpers2.applyCurrencySymbol(this, currency.currencyCode, localeIn)

            if (localeIn.language in listOf("ru", "fr")) {
                groupingSeparator = '\u202F'
            }
        }

        // When withSymbol is false, a zero or negative amount is shown as 0.
        val safeAmount = if (withSymbol || amount > 0.0) amount else 0.0

        return DecimalFormat(pattern, symbols).apply {

            // Worked example: 600.0 gets 0 decimals and prints 600, while 600.12 keeps 2 decimals.
            // Only an exact zero fraction counts as whole, so 600.001 prints as 600.00.
            val isWholeNumber = (safeAmount - safeAmount.toInt()).compareTo(0.0) == 0
            val digits = if (isWholeNumber) 0 else fractionDigits;

            minimumFractionDigits =  digits  // Displays "600" when amount is an integer and "600.12" when not
            maximumFractionDigits  =  minimumFractionDigits
        }.format(safeAmount).let { formattedAmount ->
            if (localeIn.language in listOf("ru", "fr")) {
                // Any no-break space in the output becomes the narrow one, so it matches the
                // grouping separator.
                formattedAmount.replace('\u00A0', '\u202F')
            } else {
                formattedAmount
            }
        }
    }

    fun formatRange(first: Double, last: Double, currency: Currency, localeIn: Locale): String {
        var locale = localeIn.normalized()
        val formatted = formatWithSymbol(locale, first, currency, true)
        var start = -1
        var end = -1;
        // start and end end at the first and last digit, so the grouping separators between them
        // are replaced too.
        formatted.forEachIndexed { index, ch ->
            if (ch.isDigit()) {
                if (start == -1) {
                    start = index
                    end = index
                } else {
                    end = index
                }
            }
        }

        // Plain numbers with up to two decimals, so the symbol appears only once, from the first
        // string.
        val numberFormat = (NumberFormat.getNumberInstance(locale) as java.text.DecimalFormat)


        var dsf = numberFormat.decimalFormatSymbols
        if (localeIn.language in listOf("ru")) {
            dsf.groupingSeparator = '\u202F'
        }

        numberFormat.maximumFractionDigits = fractionDigits

        numberFormat.decimalFormatSymbols = dsf

        val valueStart = numberFormat.format(first)
        val valueEnd = numberFormat.format(last)

        // The zero-width space after the en dash allows a line break there.
        var value = "${valueStart}\u2013\u200B${valueEnd}";
        val stringBuilder = SpannableStringBuilder(formatted)
        stringBuilder.replace(start, end + 1, value)
        return stringBuilder.toString()
    }

    companion object {
        /**
         * A shared instance; the class holds no mutable state.
         */
        val DEFAULT = PriceFormatter();
    }
}

// Written from its caller (PriceFormatter, which reads the language and the number symbols of the
// locale it formats for): the locale's language and country, without variant, script or extensions.
internal fun Locale.normalized(): Locale = Locale(language, country)
