/*
 * Two card actions: a payment that carries a title, and adding a card.
 */
package unnamed

sealed interface CardAction {
    data class Payment(val title: String) : CardAction
    data object AddCard : CardAction
}
