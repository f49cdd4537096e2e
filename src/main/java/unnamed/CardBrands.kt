package unnamed

object CardBrands {

    fun findByName(name: String?): CardLevel? = CardLevel.entries.find { it.name == name }

    /**
     * Returns null only for Unknown, and every Visa level shares the name Visa.
     */
    fun displayName(brand: CardBrand): String? = when (brand) {
        is CardBrand.Visa -> "Visa"
        CardBrand.Mastercard -> "Mastercard"
        CardBrand.Amex -> "Amex"
        CardBrand.DinersClub -> "Diners Club"
        CardBrand.Mir -> "МИР"
        CardBrand.Unknown -> null
    }
}
