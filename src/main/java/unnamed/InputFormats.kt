package unnamed

// Written from its callers: AddCardActionProcessor (the card number format per brand, the CVV,
// Amex CVV and expiration formats, masked postcode formats: formatter, then the cursor from the
// edit's start/before/count, the completeness validator and maxLength, the formatted length the
// field may hold) and OnboardingCardView (the expiration field's length limit). CardBrandState's
// default maxLength of 19 is the formatted length of a 16-digit number, "#### #### #### ####".

/** The text formats of the card form's fields. */
object InputFormats {
    const val CVV = 0
    const val AMEX_CVV = 1
    const val EXPIRATION_DATE = 2

    /** The format of one of the fixed fields: [CVV], [AMEX_CVV] or [EXPIRATION_DATE]. */
    fun of(kind: Int): TextInputConfig = when (kind) {
        CVV -> masked(InputMask("###", '#'))
        AMEX_CVV -> masked(InputMask("####", '#'))
        EXPIRATION_DATE -> masked(InputMask("##/##", '#'))
        else -> throw IllegalArgumentException("Unknown input format $kind")
    }

    /**
     * The card number format of [brand]: 16 digits in groups of four, Amex's 15 digits as 4-6-5 and
     * Diners Club's 14 as 4-6-4.
     */
    fun forBrand(brand: CardBrand): TextInputConfig = when (brand) {
        CardBrand.Amex -> masked(InputMask("#### ###### #####", '#'))
        CardBrand.DinersClub -> masked(InputMask("#### ###### ####", '#'))
        CardBrand.Unknown, CardBrand.Mastercard, CardBrand.Mir, is CardBrand.Visa ->
            masked(InputMask("#### #### #### ####", '#'))
    }

    /**
     * Places the letters and digits of the input into the mask's slots; a separator is written
     * only when a character follows it. The format is complete when every slot is filled.
     */
    fun masked(mask: InputMask): TextInputConfig {
        val pattern = mask.pattern
        val formatter = { input: String ->
            val chars = input.filter { it.isLetterOrDigit() }
            val out = StringBuilder()
            var next = 0
            for (symbol in pattern) {
                if (next >= chars.length) break
                if (symbol == mask.slot) {
                    out.append(chars[next++])
                } else {
                    out.append(symbol)
                }
            }
            out.toString()
        }
        // The cursor after an edit of count characters at start (replacing before): past the new
        // characters, and past a separator that the formatter puts in front of or after them.
        val cursor = { start: Int, _: Int, count: Int ->
            var position = start + count
            if (count > 0) {
                if (start < pattern.length && pattern[start] != mask.slot) position++
                if (position < pattern.length && pattern[position] != mask.slot) position++
            }
            position
        }
        return TextInputConfig(
            formatter,
            cursor,
            { text: String -> text.length == pattern.length },
            pattern.length,
        )
    }
}
