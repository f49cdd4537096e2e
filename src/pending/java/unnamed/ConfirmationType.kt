package unnamed

/**
 * Each confirmation kind pairs an action mapper with its reducer. Every kind is a data object with
 * one shared instance, so its mapper and reducer are created once.
 */
sealed interface ConfirmationType {

    val mapper: (RideContext) -> Action2
    val reducer: (FullComment?, RideContext) -> Action2

    data object ConfirmationReference : ConfirmationType {
        override val mapper: (RideContext) -> Action2 = ConfirmationAdapter(3)
        override val reducer: (FullComment?, RideContext) -> Action2 = ContextActionFunction()
    }

    data object ConfirmationComment : ConfirmationType {
        override val mapper: (RideContext) -> Action2 = WatchEvicter(4)
        override val reducer: (FullComment?, RideContext) -> Action2 = ConfirmationCommentFunction()
    }

    data object Delivery : ConfirmationType {
        override val mapper: (RideContext) -> Action2 = SuspendWatcher(5)
        override val reducer: (FullComment?, RideContext) -> Action2 = PresenterContextFactory(1)
    }
}
