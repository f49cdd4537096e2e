/*
 * Describes each kind of comment or reference input sheet: the title and hint strings it shows, an
 * optional function that reads a map position from the AppState, and a function that builds the
 * Action for it. Variants tied to a ride carry a RideContext, while the base returns null for it
 * and RateComment holds a NavigationRoute instead. Unless a variant overrides them, the title is
 * the generic comment title and the hint is the generic comment hint.
 */
package unnamed

import com.ixratia.wheely.R

sealed class CommentInputConfig {

    open val titleRes: Int = R.string.text_input_comment_title

    open val hintRes: Int? = R.string.text_input_comment_hint

    /**
     * Null when the sheet needs no position; only ActiveRideComment, ConfirmationComment and
     * FavoriteLocation supply a lambda, and that lambda still yields null when the state lacks the
     * order, site or location.
     */
    abstract val reducer: ((AppState) -> GeoPoint?)?

    abstract val actionSource: (() -> Action)?

    open val rideContext: RideContext?
        get() = null

    /**
     * Keeps the default hint but shows the delivery title, and its action carries this ride
     * context.
     */
    data class DeliveryComment(override val rideContext: RideContext) : CommentInputConfig() {

        override val titleRes: Int = R.string.delivery_comment_sheet_title

        override val reducer: ((AppState) -> GeoPoint?)?
            get() = null

        override val actionSource: () -> Action = { CheckoutEvent.DeliveryNotesDone(rideContext) }
    }

    /**
     * Keeps the default title and hint; finishing it yields NoOpEffect rather than a ride-specific
     * event.
     */
    data class ActiveRideComment(override val rideContext: RideContext) : CommentInputConfig() {

        // Written from its caller (CommentsMiddleware fetches comments for the pickup it returns):
        // the pickup of the active order this ride context tracks.
        override val reducer: (AppState) -> GeoPoint? = { state ->
            val orderId = state.getTrackingState(rideContext)?.orderId
            state.activeOrders()?.firstOrNull { it.id == orderId }?.pickup?.position
        }

        override val actionSource: () -> Action = { NoOpEffect }
    }

    /**
     * Title and hint come from the constructor, defaulting to the rate popover strings. Rate
     * carries a NavigationRoute (the rate context) instead, so rideContext stays null.
     */
    data class RateComment(
        private val bottomSheetTitle: Int = R.string.rate_popover_comment_title,
        private val inputHint: Int? = R.string.rate_popover_comment_hint,
        val rateContext: NavigationRoute,
    ) : CommentInputConfig() {

        override val reducer: ((AppState) -> GeoPoint?)?
            get() = null

        override val actionSource: () -> Action = { RatingAction.SaveFeedbackComment }

        /**
         * Filled from the constructor, so each instance may carry its own strings; as
         * primary-constructor vals they still take part in equals and copy.
         */
        override val titleRes: Int = bottomSheetTitle

        /**
         * A null inputHint gives a sheet with no hint.
         */
        override val hintRes: Int? = inputHint
    }

    /**
     * Default title and hint; its position comes from the active ride's pickup site, and its
     * action carries the ride context.
     */
    data class ConfirmationComment(override val rideContext: RideContext) : CommentInputConfig() {

        // Written from its caller (CommentsMiddleware): the pickup being confirmed for this ride.
        override val reducer: (AppState) -> GeoPoint? = { it.getRideStateAsActive(rideContext)?.pickupState?.site?.position }

        override val actionSource: () -> Action = { BookingEvent.CommentDone(rideContext) }
    }

    /**
     * Shows the reference title with no hint at all, and needs no position.
     */
    data class ActiveRideReference(override val rideContext: RideContext) : CommentInputConfig() {

        override val titleRes: Int = R.string.text_input_reference_title

        override val hintRes: Int?
            get() = null

        override val reducer: ((AppState) -> GeoPoint?)?
            get() = null

        override val actionSource: () -> Action = { ReferenceDoneEffect }
    }

    /**
     * Same title as ActiveRideReference but with a confirmation hint, and a BookingEvent carrying
     * the ride context.
     */
    data class ConfirmationReference(override val rideContext: RideContext) : CommentInputConfig() {

        override val titleRes: Int = R.string.text_input_reference_title

        override val hintRes: Int? = R.string.confirmation_add_reference_hint

        override val reducer: ((AppState) -> GeoPoint?)?
            get() = null

        override val actionSource: () -> Action = { BookingEvent.ReferenceDone(rideContext) }
    }

    /**
     * A singleton with no ride context, using the default title and hint; its position is the
     * matching order's location.
     */
    data object FavoriteLocation : CommentInputConfig() {

        override val reducer: (AppState) -> GeoPoint? = { it.getMatchingOrder()?.location?.position }

        override val actionSource: () -> Action = { EditAction.SendCommentChangedAction }
    }
}
