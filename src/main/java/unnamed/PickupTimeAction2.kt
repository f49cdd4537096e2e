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
        ExtendedSetMarker, TextStyleSource, HasAnalyticsData, HasFailureInfo
    data object UpdateEarliestReservationTime: PickupTimeAction()
}
