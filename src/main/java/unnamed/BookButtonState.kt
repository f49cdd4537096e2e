package unnamed

/**
 * As a data class, it compares all four fields, so a change to any field produces an unequal
 * state.
 */
data class BookButtonState(
    /**
     * Last returned current location.
     */
    val currentLocation: LocationState,
    /**
     * State of the services.
     */
    val servicesState: ServicePickerState,
    /**
     * Current time.
     */
    val currentTime: TimeInstant,
    /**
     * Indicates if a valid flight tracking flight is present.
     */
    val hasValidFlightTrackingFlight: Boolean
)
