package unnamed

/**
 * Each style supplies one function for entering and one for exiting.
 */
sealed interface TransitionStyle {
    fun enterTransform(): (RideContext) -> Action
    fun exitTransform(): (PassengerContact, RideContext) -> Action

    data object Confirmation : TransitionStyle {
        /**
         * Each function is created once per object, so every call to enterTransform or
         * exitTransform returns the same instance.
         */
        // AppModule2's case 4: the ride context turns into the event that clears the passenger.
        private val enterSpec: (RideContext) -> Action = { BookingEvent.ClearPassenger(it) }
        // RideRequestFactory, moved here: the contact sheet opens on the passenger, from the panel.
        private val exitSpec: (PassengerContact, RideContext) -> Action = { passenger, rideContext ->
            UiAction.EditPassengerInfo(passenger.name, passenger.phone, true, rideContext, SelectionSpec.Pair(BoardKind.Panel, SelectionMode.Current))
        }
        override fun enterTransform(): (RideContext) -> Action {
            return enterSpec
        }

        override fun exitTransform(): (PassengerContact, RideContext) -> Action {
            return exitSpec
        }

    }

    data object Delivery : TransitionStyle {
        /**
         * Delivery follows the same pattern: both functions are created once and reused.
         */
        // BinaryFunctionDispatcher's case 0: the contact sheet opens on the recipient, from delivery.
        private val exitSpec: (PassengerContact, RideContext) -> Action = { passenger, rideContext ->
            val options = SelectionSpec.Pair(BoardKind.Delivery(), SelectionMode.Delivery())
            UiAction.EditPassengerInfo(passenger.name, passenger.phone, true, rideContext, options)
        }
        // MultiLambda's case 2: the ride context turns into the event that clears the recipient.
        private val enterSpec: (RideContext) -> Action = { CheckoutEvent.ClearRecipient(it) }
        override fun enterTransform(): (RideContext) -> Action {
            return enterSpec
        }

        override fun exitTransform(): (PassengerContact, RideContext) -> Action {
            return exitSpec
        }

    }



}
