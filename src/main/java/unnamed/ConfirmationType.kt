package unnamed

/**
 * Each confirmation kind pairs an action mapper with its reducer. Every kind is a data object with
 * one shared instance, so its mapper and reducer are created once.
 */
sealed interface ConfirmationType {

    val mapper: (RideContext) -> Action2
    val reducer: (FullComment?, RideContext) -> Action2

    data object ConfirmationReference : ConfirmationType {
        // The ride context turns into the event that clears the booking's reference.
        override val mapper: (RideContext) -> Action2 = { BookingEvent.ClearReference(it) }
        // ContextActionFunction, moved here: the confirmation reference input opens on the comment.
        override val reducer: (FullComment?, RideContext) -> Action2 = { comment, rideContext ->
            CommentFactory.createCommentContext(
                CommentInputConfig.ConfirmationReference(rideContext),
                comment,
                commentSource = OrderTag.Confirmation,
                commentType = ReferenceType.ReferenceKind,
            )
        }
    }

    data object ConfirmationComment : ConfirmationType {
        // SelectorFunction2's case 4: the ride context turns into the event that clears the comment.
        override val mapper: (RideContext) -> Action2 = { BookingEvent.ClearComment(it) }
        // The confirmation comment input opens on the comment.
        override val reducer: (FullComment?, RideContext) -> Action2 = { comment, rideContext ->
            CommentFactory.createCommentContext(
                CommentInputConfig.ConfirmationComment(rideContext),
                comment,
                commentSource = OrderTag.Confirmation,
            )
        }
    }

    data object Delivery : ConfirmationType {
        // ValueMapper2's case 5: the ride context turns into the event that clears the delivery notes.
        override val mapper: (RideContext) -> Action2 = { CheckoutEvent.ClearDeliveryNotes(it) }
        // ProviderFactory2's kind 1: the delivery comment input opens on the comment.
        override val reducer: (FullComment?, RideContext) -> Action2 = { comment, rideContext ->
            CommentFactory.createCommentContext(
                CommentInputConfig.DeliveryComment(rideContext),
                comment,
                commentSource = OrderTag.Delivery(),
            )
        }
    }
}
