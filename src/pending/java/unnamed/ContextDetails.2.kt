package unnamed

// The rest of ContextDetails (src/main/java/unnamed/ContextDetails.kt), as the first commit wrote it. Waiting on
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
