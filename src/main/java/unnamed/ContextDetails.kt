package unnamed

// The variants of the first commit's ContextDetails whose names the build holds; the rest of it (the action member
// each variant gives, appState.toDetailsState(this), and the AirportPickupDetails and TimePicker variants) waits in
// src/pending/java/unnamed/ContextDetails.2.kt.
sealed interface ContextDetails {
    val rideContext: RideContext

    data class Delivery(override val rideContext: RideContext) : ContextDetails

    data class Confirmation(override val rideContext: RideContext) : ContextDetails
}
