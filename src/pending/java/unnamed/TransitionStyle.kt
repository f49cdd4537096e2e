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
        private val enterSpec: (RideContext) -> Action = AppModule2(4)
        private val exitSpec: (PassengerContact, RideContext) -> Action = RideRequestFactory()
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
        private val exitSpec: (PassengerContact, RideContext) -> Action = BinaryFunctionDispatcher(0)
        private val enterSpec: (RideContext) -> Action = MultiLambda(2)
        override fun enterTransform(): (RideContext) -> Action {
            return enterSpec
        }

        override fun exitTransform(): (PassengerContact, RideContext) -> Action {
            return exitSpec
        }

    }



}
