/*
 * Pairs a card brand with its number string, as a data class.
 */
package unnamed

data class CardBrandAndNumber(
	val brand: CardBrand, val number: String
)
