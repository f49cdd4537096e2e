/*
 * Checks a postcode against a full-string, case-sensitive pattern for US, CA or GB. Any other
 * country, including null, passes.
 */
package unnamed

class PostcodeValidator {
    val usRules = UsPostcodeRules()
    val caRules = CaPostcodeRules()
    val gbRules = GbPostcodeRules()

    fun isValid(postcode: String, country: String?): Boolean {
        return when(country) {
            "US" -> usZipPattern.matches(postcode)
            "CA" -> caPostalPattern.matches(postcode)
            "GB" -> gbPostcodePattern.matches(postcode)
            else -> return true
        }
    }

    class UsPostcodeRules
    class CaPostcodeRules
    class GbPostcodeRules

    companion object {
        /**
         * Accepts "12345" or "12345-6789".
         */
        val usZipPattern: Regex = Regex("^[0-9]{5}(?:-[0-9]{4})?$")
        /**
         * Accepts "K1A 0B1" or "K1A0B1". The lookahead rejects D, F, I, O, Q or U anywhere in the
         * string.
         */
        val caPostalPattern: Regex = Regex("^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$")
        /**
         * The space is required, so "SW1A 1AA" passes and "SW1A1AA" fails.
         */
        val gbPostcodePattern: Regex = Regex("^(?:(?:[A-PR-UWYZ][0-9]{1,2}|[A-PR-UWYZ][A-HK-Y][0-9]{1,2}|[A-PR-UWYZ][0-9][A-HJKSTUW]|[A-PR-UWYZ][A-HK-Y][0-9][ABEHMNPRV-Y]) [0-9][ABD-HJLNP-UW-Z]{2}|GIR 0AA)$")
    }
}
