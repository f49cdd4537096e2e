package unnamed

fun AccessState.withText(text: String, passengerContact: PassengerContact?): AccessState = when {
    // Any non-empty text always becomes Custom.
    text.isNotEmpty() -> AccessState.Custom(text)
    // Clearing a Custom text falls back to Passenger when a contact is present, otherwise User.
    this is AccessState.Custom -> defaultFor(passengerContact)
    else -> this
}

fun AccessState.isVisible(): Boolean = this !is AccessState.Disabled

fun AccessState.asCustom(): AccessState.Custom? = this as? AccessState.Custom

fun defaultFor(passengerContact: PassengerContact?): AccessState =
    passengerContact?.let { AccessState.Passenger } ?: AccessState.User

/**
 * Only User moves forward, to Passenger. revert undoes exactly this step.
 */
fun AccessState.advance(): AccessState = when (this) {
    AccessState.Disabled -> this
    is AccessState.Custom -> this
    AccessState.User -> AccessState.Passenger
    AccessState.Passenger -> this
}

fun AccessState.revert(): AccessState = when (this) {
    AccessState.Disabled -> this
    AccessState.User -> this
    is AccessState.Custom -> this
    AccessState.Passenger -> AccessState.User
}
