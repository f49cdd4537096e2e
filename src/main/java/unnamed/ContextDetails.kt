package unnamed

// The variants of the first commit's ContextDetails whose names the build holds; the rest of it (the action member
// each variant gives, appState.toDetailsState(this), and the AirportPickupDetails and TimePicker variants) waits in
// the comment at the end of this file.
sealed interface ContextDetails {
    val rideContext: RideContext

    data class Delivery(override val rideContext: RideContext) : ContextDetails

    data class Confirmation(override val rideContext: RideContext) : ContextDetails
}

// The first commit's ContextDetails whole, as it wrote it. Waiting on
// names in no file: DetailsState and AppState.toDetailsState (the action member of every variant), RideScreen (the
// AirportPickupDetails variant's context; LambdaSwitch2 case, pending, reads its pickup details through it) and
// PickerContext (the TimePicker variant's). Nothing in the build reads the action member.

/*
sealed interface ContextDetails {
    /**
     * Each variant passes itself to toDetailsState, so the result depends on which variant is
     * held.
     */
    val action: (AppState) -> DetailsState

    data class Delivery(override val rideContext: RideContext) : ContextDetails {
        override val action: (AppState) -> DetailsState = { appState -> appState.toDetailsState(this) }
    }

    data class Confirmation(override val rideContext: RideContext) : ContextDetails {
        override val action: (AppState) -> DetailsState = { appState -> appState.toDetailsState(this) }
    }

    data class AirportPickupDetails(val airportPickupContext: RideScreen) : ContextDetails {
        /**
         * Derived once at construction; it is outside the primary constructor, so equals and
         * hashCode ignore it.
         */
        override val rideContext = airportPickupContext.rideContext
        override val action: (AppState) -> DetailsState = { appState -> appState.toDetailsState(this) }
    }

    data class TimePicker(val timePickerContext: PickerContext) : ContextDetails {
        override val rideContext = timePickerContext.rideContext
        override val action: (AppState) -> DetailsState = { appState -> appState.toDetailsState(this) }
    }
}
*/
