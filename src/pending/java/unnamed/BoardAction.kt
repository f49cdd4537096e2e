/*
 * Defines the actions for editing a ride's board details: passenger, train and flight fields,
 * pickup time and welcome board text and state. Each carries a RideContext; the extra interfaces
 * tag some actions, and two of them supply a follow-up through createTransition.
 */
package unnamed

/**
 * Sealed, so a when over it can omit else.
 */
sealed class BoardAction : ContextHolder {

    data class ClearPassenger(
        override val context: RideContext,
    ) : BoardAction(), ContextMarker,
        ComposeMarker

    data class SelectPassenger(
        override val context: RideContext,
    ) : BoardAction(), Marker, ComposeMarker

    data class TrainNumberChanged(
        override val context: RideContext,
        val value: String,
    ) : BoardAction()

    data class TrainOriginChanged(
        override val context: RideContext,
        val value: String,
    ) : BoardAction()

    data class CarriageNumberChanged(
        override val context: RideContext,
        val value: String,
    ) : BoardAction()

    data class TrainArrivalTimeChanged(
        override val context: RideContext,
        val value: String,
    ) : BoardAction()

    data class FlightNumberChanged(
        override val context: RideContext,
        val value: String,
    ) : BoardAction()

    data class ToggleShowTimePicker(
        override val context: RideContext,
    ) : BoardAction()

    /**
     * Only the bounds may be null; pickupTime is always given.
     */
    data class UpdateTime(
        override val context: RideContext,
        val minimalTime: ArrivalTime?,
        val maximalTime: ArrivalTime?,
        val pickupTime: ArrivalTime,
        val timeChangedByUser: Boolean,
    ) : BoardAction()

    /**
     * popupAction is a constructor property, so it takes part in equals and hashCode even though
     * it is private.
     */
    data class ShowWelcomeBoardTimeAlert(
        override val context: RideContext,
        private val popupAction: ScreenEffect.ShowDialog,
    ) : BoardAction(),
        StateGuard {
        override fun createTransition() = popupAction
    }

    data class ConfirmEnableWelcomeBoard(
        override val context: RideContext,
        val earliestTime: ArrivalTime,
    ) : BoardAction(),
        ContextMarker,
        StateGuard,
        DataSourceProvider {
        /**
         * popupKind and pickerRange are body properties, so data class equals, hashCode and
         * toString ignore them and two instances with the same time compare equal.
         */
        override fun createTransition() = popupKind
        override fun getSource() = pickerRange
        private val pickerRange = PickerRange.Default
        private val popupKind = ScreenEffect.Close
    }

    data class SetWelcomeBoardEnabled(
        override val context: RideContext,
        val enabled: Boolean,
    ) : BoardAction(), ContextMarker

    data class UpdateWelcomeBoardText(
        override val context: RideContext,
        val text: String,
    ) : BoardAction(), Marker,
        ComposeMarker
}
