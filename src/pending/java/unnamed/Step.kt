package unnamed

sealed class Step(
    open val context: RideContext,
    val reducer: (AppState) -> ServicePickerState2?,
) {
    /**
     * Equality and copy cover only context; copy builds a fresh reducer through the constructor.
     */
    data class Pickup(override val context: RideContext) : Step(context, PickupStepReducer(context))

    data class Confirmation(override val context: RideContext) : Step(context, ConfirmationStepReducer(context))
}
