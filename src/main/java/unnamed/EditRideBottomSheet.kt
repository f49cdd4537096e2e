/*
 * Drives the edit-ride bottom sheet for one ride. On creation it observes the app state for the
 * order this ride context tracks, and on each new order it rebuilds every cell's visibility, title
 * and click action. Cell contents are first computed as nullable UI values for time, payment,
 * reference and cancel, where null hides the cell and clears its listener. Clicks dispatch actions
 * to the store, some closing the sheet first, and delivery orders swap in delivery wording
 * throughout.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class EditRideBottomSheet(
    val rideContext: RideContext,
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.view_edit_ride_bottomsheet), StateBinder {

        val changeMeetingPointCell: Cell = view.findViewById(R.id.edit_ride_sheet_change_meeting_point)
    val destinationCell: Cell = view.findViewById(R.id.edit_ride_sheet_destination)
    val timeCell: Cell = view.findViewById(R.id.edit_ride_sheet_time)
    val paymentCell: Cell = view.findViewById(R.id.edit_ride_sheet_payment)
    val commentCell: Cell = view.findViewById(R.id.edit_ride_sheet_comment)
    val referenceCell: Cell = view.findViewById(R.id.edit_ride_sheet_reference)
    val detailsCell: Cell = view.findViewById(R.id.edit_ride_sheet_details)
    val cancelCell: Cell = view.findViewById(R.id.edit_ride_sheet_cancel)

    init {
        // The order this ride context tracks (SwitchFunction2 case 3); none once the ride has left the active orders.
        selectAndObserve(this, { state: AppState -> state.getTrackedOrder(rideContext) }) { order -> order?.let(::onOrderStateChanged) }
    }

    /**
     * State reads go to the shared store at the moment of the call.
     */
    override val state: AppState
        get() = store.state

    private fun onOrderStateChanged(order: Order) {
        // The !! throws NullPointerException when the pickup_adjust flag is absent from the toggle
        // map, so that flag must be registered.
        val isFeatureOn = FeatureToggles.getInstance().flags["pickup_adjust"]!!.isEnabled
        // The meeting point cell needs both the enabled flag and a pickup_adjust payload on the
        // order.
        val canAdjustPickup = isFeatureOn && order.pickup_adjust != null

        val chmpTitle = if (order.isDelivery()) {
            context.getString(R.string.delivery_change_address)
        } else {
            context.getString(R.string.catalog_change_route_menu_item)
        }

        // Time editing needs three things: the order allows time changes, its service availability
        // has an earliest reservation, and it has no non-empty pickup tracking id. For example, a
        // null tracking id with a reservation yields a TimeUi, while any non-empty tracking id
        // hides the cell.
        val timeText = if (order.canAdjustTime()) {
            val serviceAvailability = order.serviceAvailability
            if (serviceAvailability != null && serviceAvailability.hasEarliestReservation()) {
                val trackingId = order.pickup_details?.tracking_id
                if (trackingId != null && trackingId.length > 0) {
                    null
                } else {
                    val title = if (order.isDelivery()) {
                        context.getString(R.string.delivery_adjust_time)
                    } else {
                        context.getString(R.string.active_ride_sheet_adjust_time)
                    }
                    TimeUi(title)
                }
            } else {
                null
            }
        } else {
            null
        }

        val payment = order.payment
        // Payments waiting for processing or unpaid hide the payment cell. Any other status, or no
        // payment at all, shows the cell with the resolved method id, which may be null.
        val paymentTitle = if (payment != null &&
            ("waiting_for_processing" == payment.status || "unpaid" == payment.status)
        ) {
            null
        } else {
            PaymentUi(order.payment?.paymentMethod?.toFullPaymentMethod()?.id)
        }

        // Wording switches between add and edit depending on whether the comment has non-blank
        // text.
        val commentTitleRes = if (order.isDelivery()) {
            if (!order.comment.isNullOrBlank()) R.string.delivery_edit_instructions
            else R.string.delivery_add_instructions
        } else {
            if (!order.comment.isNullOrBlank()) R.string.active_ride_sheet_edit_comment
            else R.string.active_ride_sheet_add_comment
        }
        // CommentUi pairs this title with the order's full comment, which the comment click passes
        // on.
        val commentText = context.getString(commentTitleRes)
        val commentUi = CommentUi(commentText, order.fullComment())

        // References apply only to non-delivery rides paid by invoice or by a corporate card.
        // Because && binds tighter than ||, corporate qualifies only the card case.
        val referenceText = if (!order.isDelivery()) {
            val paymentMethod = order.payment?.paymentMethod?.toFullPaymentMethod()
            if (paymentMethod != null) {
                val corporate = paymentMethod.isCorporate()
                if (paymentMethod.isInvoice() || paymentMethod.isCard() && corporate) {
                    val title = context.getString(
                        if (!order.reference.isNullOrBlank()) R.string.active_ride_sheet_edit_reference
                        else R.string.active_ride_sheet_add_reference
                    )
                    ReferenceViewModel(title, order.reference)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        val detailsText = context.getString(
            if (order.isDelivery()) R.string.delivery_view_details
            else R.string.active_ride_sheet_ride_details
        )

        // Cancel is offered only for statuses in cancellableStatuses, and an order with a pickup
        // instant counts as scheduled.
        val cancelText = if (order.status in cancellableStatuses) {
            if (order.isDelivery()) {
                val id = order.id
                val scheduled = order.pickupAtInstant != null
                val status = requireNotNull(order.status)
                CancelUi(
                    R.string.delivery_active_ride_sheet_cancel_title,
                    R.string.delivery_cancel,
                    context.getString(R.string.delivery_cancel),
                    id,
                    status,
                    scheduled
                )
            } else {
                // Ride cancels use ride-specific title, confirm and label strings; the remaining
                // fields match the delivery branch.
                val id = order.id
                val scheduled = order.pickupAtInstant != null
                val status = requireNotNull(order.status)
                CancelUi(
                    R.string.active_ride_sheet_cancel_title,
                    R.string.active_ride_sheet_cancel_yes,
                    context.getString(R.string.active_ride_sheet_cancel),
                    id,
                    status,
                    scheduled
                )
            }
        } else {
            null
        }

        changeMeetingPointCell.isVisible = canAdjustPickup
        if (canAdjustPickup) {
            changeMeetingPointCell.setOnClickListener {
                // True marks a meeting point edit; the destination cell passes false.
                // ClickRouter2 case 1: the sheet is closed before the pickup map is requested.
                dispatch(UiAction.CloseBottomSheet)
                dispatch(ScreenAction4.RequestOpenMap(rideContext, CatalogSession.PICKUP))
            }
        } else {
            // Listeners are set or cleared on every update, so a hidden cell keeps no click action
            // from an earlier order.
            changeMeetingPointCell.setOnClickListener(null)
        }

        // The destination cell is always shown and always reopens route points, titled for either
        // an address change or a route change.
        destinationCell.title = chmpTitle
        destinationCell.setOnClickListener {
            // ClickHandler case 3: the sheet is closed, then the ride's other route points open.
            dispatch(UiAction.CloseBottomSheet)
            dispatch(CatalogRequested(rideContext, RoutePointsEvent.OtherRoutePoints(false)))
        }

        // The title is the delivery or ride adjust-time string chosen above.
        timeCell.isVisible = timeText != null
        if (timeText != null) {
            timeCell.title = timeText.text
            timeCell.setOnClickListener {
                dispatch(UiAction.EditPickupTime(rideContext))
            }
        } else {
            timeCell.setOnClickListener(null)
        }

        paymentCell.isVisible = paymentTitle != null
        if (paymentTitle != null) {
            paymentCell.setOnClickListener {
                dispatch(UiAction.SelectPaymentMethodForActiveRide(rideContext, paymentTitle.paymentMethodId))
            }
        } else {
            paymentCell.setOnClickListener(null)
        }

        commentCell.title = commentText
        // The active ride's comment input on the order's comment.
        commentCell.setOnClickListener(ClickHandler10(this, commentUi, 0))

        referenceCell.isVisible = referenceText != null
        if (referenceText != null) {
            referenceCell.title = referenceText.text
            // The reference input on the order's reference.
            referenceCell.setOnClickListener(ActionClickListener4(this, referenceText, 0))
        } else {
            referenceCell.setOnClickListener(null)
        }

        // The details divider appears only when the cancel cell follows it.
        val detailsOnDivider = cancelText != null
        detailsCell.title = detailsText
        detailsCell.setBottomDividerVisible(detailsOnDivider)
        detailsCell.setOnClickListener(ActionClickListener(3, this))

        val cancelVisible = cancelText != null
        cancelCell.isVisible = cancelVisible
        if (cancelText != null) {
            cancelCell.setOnClickListener {
                // The captured CancelUi carries the confirmation strings, order id, status and
                // scheduled flag to the cancel action.
                dispatch(CancelRide(cancelText))
            }
            cancelCell.title = cancelText.text
        } else {
            cancelCell.setOnClickListener(null)
        }
    }
}
