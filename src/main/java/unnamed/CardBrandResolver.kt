package unnamed

// Visa numbers: the level is not known from the number (the first commit looked it up in
// CardBrands.findByName under a key made from the number, toBrandLookupKey, which no file holds),
// so it stays null. Mir2 is Mir and Diners DinersClub (CardBrand's names).
object CardBrandResolver {

    @JvmStatic
    fun resolveBrand(cardNumber: String): CardBrand {
        val normalizedNumber = cardNumber.toNormalizedCardNumber()

        val length = normalizedNumber.length

        // The six-digit checks run first because 515854 and 533201 would otherwise fall into the
        // 50..59 Mastercard range, and 419293 and 473850 into the 40..49 branch. 222100..272099
        // needs all six digits because no two-digit rule covers it.
        if (length >= 6) {
            val bin6 = normalizedNumber.substring(0..5).toInt()
            when {
                bin6 == 515854 || bin6 == 419293 || bin6 == 533201 || bin6 == 473850 -> return CardBrand.Mir
                bin6 in 220000..220499 -> return CardBrand.Mir
                bin6 in 222100..272099 -> return CardBrand.Mastercard
            }
        }

        // 300 and 305 must be checked here because the two-digit rules below have no entry for 30.
        if (length >= 3) {
            val bin3 = normalizedNumber.substring(0..2).toInt()
            if (bin3 == 300 || bin3 == 305) return CardBrand.DinersClub
        }

        if (length >= 2) {
            val bin2 = normalizedNumber.substring(0..1).toInt()
            when {
                bin2 in 40..49 -> return CardBrand.Visa(null)
                bin2 in 50..59 -> return CardBrand.Mastercard
                bin2 == 34 || bin2 == 37 -> return CardBrand.Amex
                bin2 == 36 || bin2 == 38 -> return CardBrand.DinersClub
            }
        }

        // Reached with a leading 4 only when the number is a single digit; longer numbers starting
        // with 4 already returned above.
        if (length >= 1) {
            val bin1 = normalizedNumber.substring(0..0).toInt()
            if (bin1 == 4) {
                return CardBrand.Visa(null)
            }
        }
        return CardBrand.Unknown
    }
}
