/*
 * An immutable snapshot of the inputs behind the confirm button. The confirming flag is nullable,
 * so it has three states, unlike the two plain Boolean flags.
 */
package unnamed

data class ConfirmButtonState(
    val currentLocation: LocationState,
    val currentTime: TimeInstant,
    val servicesState: ServicePickerState,
    val siteTarget: SearchOrigin?,
    val pickupTime: ArrivalTime?,
    val isConfirming: Boolean?,
    val hasFlightTracked: Boolean,
    val welcomeBoardInitiallyEnable: Boolean,
)
