/*
 * Sealed set of pickup-step actions. Two of them also name an action source and return a Close
 * screen effect, and Done carries the final pickup details together with the ride context.
 */
package unnamed

public sealed class PickupAction : FlowAction {
    public data class CheckPickupAtDataAndProceed(val pickerContext: RideFlow) : PickupAction()
    public data class ProceedWithNewPickupTime(val newPickupTime: ArrivalTime) : PickupAction(),
        StateGuard,
        DataSourceProvider {
        /**
         * Identifies this action by the NewPickupTime source, and createTransition always returns
         * Close.
         */
        override val source: ActionSource = ActionSource.NewPickupTime
        override fun createTransition(): ScreenEffect.Close = ScreenEffect.Close
    }

    public data object ProceedWithOutFlightNumber : PickupAction(), StateGuard, DataSourceProvider {
        override val source: ActionSource = ActionSource.NoFlightNumber
        override fun createTransition(): ScreenEffect.Close = ScreenEffect.Close
    }

    public data object UpdateEarliestReservationTime : PickupAction()
    /**
     * Done implements context from one of its supertypes. Because it is a constructor property of
     * a data class, the ride context is required and counts in equality like the other fields.
     */
    public data class Done(
        public val pickupTime: ArrivalTime,
        val welcomeBoardState: AccessState,
        val pickupMeetOption: TravelItem?,
        val passenger: PassengerContact?,
        override val context: RideContext,
    ) : PickupAction(), ComposeMarker, InterceptorKey, RideDataSource, ViewState3, ValueHolder10, ScopeOwner
    public data class ToggleWelcomeBoard(public val enabled: Boolean) : PickupAction(), ComposeMarker
}
