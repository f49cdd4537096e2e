package unnamed

/**
 * Marker subtype of ComposableScreenAction that declares no members. Its events (BookingEvent's) are
 * dispatched to the store, so it is an Action2: ConfirmationType's mappers return them as one.
 */
interface ValueHolder10 : ComposableScreenAction, Action2
