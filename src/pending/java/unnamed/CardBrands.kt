package unnamed

object CardBrands {

    fun findByName(name: String): PaymentSystem? = PaymentSystem.entries.find { it.name == name }

    /**
     * Returns null only for Other, and every Visa variant shares the name Visa.
     */
    fun displayName(brand: CardBrand): String? = when (brand) {
        is CardBrand.VisaVariant,
        CardBrand.Visa -> "Visa"
        CardBrand.Mastercard -> "Mastercard"
        CardBrand.Amex -> "Amex"
        CardBrand.DinersClub -> "Diners Club"
        CardBrand.Mir -> "МИР"
        CardBrand.Other -> null
    }
}
