package unnamed

// The variants of the first commit's ContextDetails whose names the build holds (the airport pickup's details: its
// RideScreen); the rest of it (the action member each variant gives, appState.toDetailsState(this), and the
// TimePicker variant) waits in the comment at the end of this file.
sealed interface ContextDetails {
    val rideContext: RideContext

    data class Delivery(override val rideContext: RideContext) : ContextDetails

    data class Confirmation(override val rideContext: RideContext) : ContextDetails

    data class AirportPickupDetails(val airportPickupContext: RideScreen) : ContextDetails {
        /**
         * Derived once at construction; it is outside the primary constructor, so equals and
         * hashCode ignore it.
         */
        override val rideContext = airportPickupContext.rideContext
    }
}

// The rest of the first commit's ContextDetails, as it wrote it. Waiting on names in no file: DetailsState and
// AppState.toDetailsState (the action member of every variant) and PickerContext (the TimePicker variant's; the
// build's pickup time picker context, PickupPickerContext, holds no ride context for its default). Nothing in the
// build reads the action member.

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
        override val action: (AppState) -> DetailsState = { appState -> appState.toDetailsState(this) }
    }

    data class TimePicker(val timePickerContext: PickerContext) : ContextDetails {
        override val rideContext = timePickerContext.rideContext
        override val action: (AppState) -> DetailsState = { appState -> appState.toDetailsState(this) }
    }
}
*/
