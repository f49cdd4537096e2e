/*
 * Reformats edited text as a phone number for one region after every change. afterTextChanged
 * rebuilds the whole text: the formatter gets the region's "+code" prefix and then each digit of
 * the text, and the output, minus that prefix, replaces the content.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberFormattingWatcher(
    util: PhoneNumberUtil,
    countryCode: String,
) : TextWatcher {
    private val formatter = util.getAsYouTypeFormatter(countryCode)
    /**
     * For region "US" this is "+1".
     */
    private val prefix: String = "+" + util.getCountryCodeForRegion(countryCode)
    private var updating = false

    private fun formatNumber(value: CharSequence): String {
        var formatted = ""
        formatter.clear()
        for (char in prefix) {
            formatted = formatter.inputDigit(char)
        }
        for (char in value) {
            if (char.isDigit()) {
                formatted = formatter.inputDigit(char)
            }
        }
        val partialFormat = formatter.inputDigit('0')
        if (partialFormat.length > formatted.length) {
            val simpleFormat = partialFormat.substring(0, formatted.length - 1)
            if (formatted == simpleFormat) {
                formatted = partialFormat.substring(0, partialFormat.length - 2)
            }
        }
        // Drops the prefix and surrounding space: output "+1 650-253-0000" becomes "650-253-0000".
        return formatted.substring(prefix.length).trim()
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun afterTextChanged(s: Editable) {
        // Replacing the Editable fires this callback again; the flag makes that nested call return
        // at once.
        if (updating) return
        updating = true

        val formatted = formatNumber(s)
        s.replace(0, s.length, formatted, 0, formatted.length)

        updating = false
    }
}
