/*
 * Extension helpers that answer yes/no questions about an Order or a TerminatedOrder and turn live
 * or history orders into TerminatedOrder. The predicates read nullable fields and return false
 * when a part is missing, except userIsBooker, which returns true when no booker is set. Both
 * toTerminated conversions fill the same constructor positions and put null where their source has
 * no matching data.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.isConcierge
import com.ixratia.app.obj.isDelivery
import com.ixratia.app.obj.isJourney
import kotlinx.datetime.toKotlinLocalDateTime

fun Order.getDeliveryTime(): kotlinx.datetime.LocalDateTime? = OrderStatusUtils.getPickupTime(this)?.toLocalDateTime()?.toKotlinLocalDateTime()

/**
 * Both a tracking id and an "airport" pickup type are needed.
 */
fun Order.hasFlightTracking(): Boolean = pickup_details?.tracking_id != null && pickup.type == "airport"

/**
 * A null duration counts as 0, so only a positive duration enables the option.
 */
fun Order.hasLongJourneyOption(): Boolean = (expected_duration ?: 0) > 0

fun Order.isConcierge(): Boolean = service?.isConcierge ?: false

fun Order.isDelivery(): Boolean = service?.isDelivery ?: false

fun Order.isGuestJourney(): Boolean = payment?.paymentMethod?.type == "guest_journey"

fun Order.isJourney(): Boolean = service?.isJourney ?: false

fun Order.isReceiptAvailable(): Boolean = ride_receipt_html_url != null && ride_receipt_pdf_url != null

/**
 * With no booker recorded, every user counts as the booker, so userIsNotBooker then returns false.
 */
fun Order.userIsBooker(userId: String): Boolean = booker?.let { userId == it.id } ?: true

fun Order.userIsNotBooker(userId: String): Boolean = !userIsBooker(userId)

/**
 * Only these four status strings count as pending, and a null payment gives false.
 */
fun TerminatedOrder.isPaymentPending(): Boolean = payment?.let {
    it.status == "processing" ||
        it.status == "waiting_for_processing" ||
        it.status == "scheduled" ||
        it.status == "pending"
} ?: false

/**
 * History data has no stops and no canceller, so those two positions are null.
 */
fun OrderHistoryItem.OrderData.toTerminated(): TerminatedOrder {
    val comment = FullComment.from(this.comment)

    return TerminatedOrder(
        this.id,
        this.pickup,
        null,
        this.dropoff,
        this.kind,
        this.service_id,
        comment,
        this.reference,
        this.status,
        this.sort_date,
        null,
        this.cancellation_reason,
        this.expected_duration,
        this.passenger,
        this.payment,
        this.service_type,
        this.pickup_details
    )
}

/**
 * Returns a lazy Sequence, so each item is converted only when the sequence is iterated.
 */
fun List<OrderHistoryItem>.toTerminated() = this.asSequence().map { it.data.toTerminated() }

fun Order.toTerminated(): TerminatedOrder {
    // Only the four terminal strings map to an OrderStatus, so "no_show" gives NO_SHOW and any
    // other string gives null.
    val status = when (this.status) {
        "failed" -> OrderHistoryItem.OrderStatus.FAILED
        "done" -> OrderHistoryItem.OrderStatus.DONE
        "cancelled" -> OrderHistoryItem.OrderStatus.CANCELLED
        "no_show" -> OrderHistoryItem.OrderStatus.NO_SHOW
        else -> null
    }

    // Unlike the history conversion, this one also passes commentId when building the comment.
    val comment = FullComment.from(this.comment, this.commentId)

    return TerminatedOrder(
        this.id,
        this.pickup,
        this.stops,
        this.dropoff,
        this.service?.kind,
        this.service?.id,
        comment,
        this.reference,
        status,
        this.sortInstant,
        this.cancelledBy,
        this.cancellationReason,
        this.expected_duration,
        this.passenger,
        this.payment,
        this.service?.service_type,
        this.pickup_details
    )
}
