package unnamed

/**
 * The flow open over a booking (OrderState.BookingState.modalState); null when none is open.
 * OrderReducer opens and closes these. Written from its callers.
 */
sealed interface AddressResult {

    data object SeeAll : AddressResult
}
