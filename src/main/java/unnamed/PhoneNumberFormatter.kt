package unnamed

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixratia.app.architecture.screens.onboarding.identification.PhoneWithoutCountryCodeState

/**
 * Formats phone numbers while they are typed. Moved out of MockLocationAppFinder, with which the
 * first commit merged it: the fields keep the merged class's names (packageManager holds the
 * formatter, appOpsManager the calling code).
 */
class PhoneNumberFormatter {
    val context: Any?
    var packageManager: Any? = null
    var appOpsManager: Any? = null

    constructor(on: PhoneNumberUtil?) {
        context = on
    }

    fun formatNumber(i: Int, number: String): PhoneWithoutCountryCodeState {
        // Empty input returns the cursor unchanged and never touches the formatter.
        if (number.isEmpty()) return PhoneWithoutCountryCodeState("", i)

        val util = packageManager as AsYouTypeFormatter?
            ?: throw UninitializedPropertyAccessException("lateinit property formatter has not been initialized")
        // Clearing stops digits from the previous call from carrying over.
        util.clear()
        val callingCode = appOpsManager as String?
            ?: throw UninitializedPropertyAccessException("lateinit property callingCode has not been initialized")

        // The formatter returns the whole formatted text after each digit; only the last result is kept.
        var formatted = ""
        // The calling code is typed first so the formatter formats for that region. It is cut off
        // again afterwards.
        for (character in callingCode) {
            formatted = util.inputDigit(character)
        }
        for (character in number) {
            if (character.isDigit()) {
                formatted = util.inputDigit(character)
            }
        }
        // This assumes the formatted text starts with exactly as many characters as the calling
        // code.
        val reformattedNumber = formatted.substring(callingCode.length).trim()

        // For example, typing "1234" with i=4 counts 0 separators. If the result is "123 4", its
        // first 4 characters hold 1, so the cursor moves to 5.
        val cursorShift = countNonDigits(i, reformattedNumber) - countNonDigits(i, number)
        val updateResult = (i + cursorShift).coerceIn(0, reformattedNumber.length)

        return PhoneWithoutCountryCodeState(reformattedNumber, updateResult)
    }

    /** The calling code after a "+" that setCountryCode stored. */
    val callingCode: String
        get() = appOpsManager as String

    fun setCountryCode(countryCode: String) {
        val numberUtil = context as PhoneNumberUtil
        packageManager = numberUtil.getAsYouTypeFormatter(countryCode)
        // formatNumber reads the formatter from packageManager and the calling code from
        // appOpsManager.
        appOpsManager = "+" + numberUtil.getCountryCodeForRegion(countryCode)
    }

    companion object {
        /** Counts the characters that are not digits among the first [i] characters of [s]. */
        @JvmStatic
        fun countNonDigits(i: Int, s: String): Int {
            // An i beyond the string is clamped to its length.
            return s.substring(0, minOf(s.length, i)).count { !it.isDigit() }
        }
    }
}
