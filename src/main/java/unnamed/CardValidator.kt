package unnamed

import java.math.BigInteger

/**
 * Validates card numbers and expiration dates entered by the user.
 */
object CardValidator {

    /**
     * Validate credit card number from user input
     * @param cardNumber credit card number
     * @return true if credit card number is valid
     * Or false
     */
    @Suppress("NestedBlockDepth", "MagicNumber")
    fun isValidCardNumber(cardNumber: String): Boolean {
        // figure out the brand from the user's credit card number.
        val brand = CardBrandResolver.resolveBrand(cardNumber)

        // Resolve the input format.
        val inputFormat = InputFormats.forBrand(brand)

        // Sanitize our input.
        val sanitizedString = TextFormatting.digitsOnly(cardNumber)

        // Check for the length.
        if (sanitizedString.isEmpty()) {
            // Input with no digits is rejected before any parsing.
            return false
        }

        // Use the Luhn algorithm to validate.
        var sum = 0
        // The digits are parsed as one number and consumed from the right, one per step.
        var num = sanitizedString.toBigInteger()
        val length = sanitizedString.length
        for (index in 0..length) {
            val digit = (num % BigInteger.TEN).toInt()
            num /= BigInteger.TEN
            // Every second digit from the right is doubled.
            var cur = if ((index and 1) != 0) {
                // Equals the digit sum of digit*2, for example 7 → 13 % 9 + 1 = 5 = 1+4, and 9 →
                // 9.
                if (digit == 0) {
                    0
                } else {
                    (digit * 2 - 1) % 9 + 1
                }
            } else {
                digit
            }
            sum += cur
            // Stops once the digits run out, so leading zeros add nothing.
            if (num == BigInteger.ZERO) {
                break
            }
        }

        // The checksum and the brand's format check must both pass. For example, "18" gives 8 + 2
        // = 10. The format check sees the raw input.
        return sum % 10 == 0 && inputFormat.validator.invoke(cardNumber)
    }

    /**
     * Validate the user input for the card expiration date
     *
     * @param expiration date format of user input to validate
     */
    fun isValidExpiration(expiration: String): Boolean {
        val inputFormat = InputFormats.of(InputFormats.EXPIRATION_DATE)

        if (!inputFormat.validator.invoke(expiration)) {
            return false
        }

        // The first two digits of the format-checked input are the month. Only 1–12 passes, and
        // the year is not checked here.
        val month = Integer.parseInt(
                TextFormatting.digitsOnly(expiration).substring(0, 2),
            )

        return 1 <= month && month < 13
    }
}
