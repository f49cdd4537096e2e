package unnamed

// Written from its callers: CardDetailsScreen (the card details modal of the payment screen).
/** What the card details modal sends; a ListenerEvent, so the payment screen's reducer sees it. */
sealed class CardDetailsAction : ListenerEvent, Action {
    /** The card shown is gone (deleted or no longer the user's): the modal closes. */
    data object Dismiss : CardDetailsAction()

    /** The business account link was tapped (sent before the link opens). */
    data object CardLinkClicked : CardDetailsAction()
}
