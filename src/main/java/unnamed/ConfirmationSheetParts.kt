// Written from its callers: ConfirmationSheet (its state tags, the payment row, the Opened intent it sends on
// each show, the confirm button's model, which the first commit's ClickHandler5 case 0 reads), ServiceRowView (the service row's view model) and the pending LinkClickListener/ChangeListener2
// (a service row's link opens the service picker).
package unnamed

/** A marker of the confirmation sheet's load states (idle, cleared, loaded, error). */
interface ScreenTag

/** What the confirmation sheet's service row shows: the service's text, its price, whether it loads. */
data class LinkItem(
    val text: CharSequence?,
    val infoVisible: Boolean,
    val loading: Boolean,
    val price: PriceDisplay,
    /** The service whose picker a tap opens; null ignores taps. */
    val link: String?,
)

/** The payment row: the action its tap sends and what it shows. */
data class PaymentRowModel(val action: Action, val content: PaymentRowContent)

sealed interface PaymentRowContent {
    /** The selected method's title. */
    data class Method(val title: String) : PaymentRowContent

    /** No method yet: the add-card icon. */
    data object AddCard : PaymentRowContent
}

/** The confirmation sheet's own intents; nothing reduces them yet. */
sealed class ConfirmationIntent : Action2 {
    /** Sent each time the sheet shows. */
    data class Opened(val context: RideContext) : ConfirmationIntent()
}

/**
 * What the confirm button shows and what a tap sends: destination is null while the button is
 * disabled; disableOnClick disables the button on a tap, so a request is not sent twice.
 */
data class ConfirmButtonModel(
    val title: String,
    val subtitle: String? = null,
    val enabled: Boolean,
    val destination: Action? = null,
    val disableOnClick: Boolean = false,
    val showIcon: Boolean = false,
)
