package unnamed

/**
 * Sealed, so a when over these three cases needs no else branch.
 */
sealed class PickupTimeAction : Action {
    data object Skip : PickupTimeAction(), HasActionNameMeasurable, SkipAction
    data class PickupTimeSelected(
        val pickupTime: ArrivalTime, val pickerContext: PickupPickerContext,
        override val context: RideContext,
    ) : PickupTimeAction(), HasActionNameMeasurable, RideDataSource, HasPaymentMethodId, ScopeOwner,
        ExtendedSetMarker, TextStyleSource, HasAnalyticsData, HasFailureInfo,
        // ServicesMiddleware reads the ride's context of the actions it takes as ActionComponent's.
        ActionComponent
    data object UpdateEarliestReservationTime: PickupTimeAction()
}
