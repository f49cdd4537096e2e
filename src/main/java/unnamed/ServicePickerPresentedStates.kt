/*
 * Pairs the current services presented state with the previous one, which may be null.
 */
package unnamed

data class ServicePickerPresentedStates(
    val current: ServicesPresentedState,
    val previous: ServicesPresentedState?,
)
