/*
 * Models a ride order that kotlinx.serialization decodes from snake_case JSON keys, with most
 * fields nullable and defaulting to null so that absent keys still decode. The raw status string
 * lives in the private mStatus, which only setStatus changes. Reads go through the status getter,
 * which folds two search states into accepted. Status, cancellation and timing constants sit in
 * the companion object.
 */
package unnamed

import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.PickupDetails
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is the descriptor name and the type discriminator in polymorphic
 * JSON, so renaming it can break decoding of existing payloads.
 */
@Serializable
@SerialName("com.ixratia.app.obj.order.Order")
data class Order(
    val vehicle: Vehicle? = null,
    val pickup: Place.Site,
    val stops: List<Place.Site>? = null,
    val dropoff: Place.Site? = null,
    val id: String,
    val number: String? = null,
    @SerialName("status") private var mStatus: String? = null,
    @SerialName("accepted_at") val acceptedAtInstant: TimeInstant? = null,
    @SerialName("sort_date") val sortInstant: TimeInstant? = null,
    @SerialName("pickup_at") val pickupAtInstant: TimeInstant? = null,
    val comment: String? = null,
    @SerialName("comment_id") val commentId: String? = null,
    val feedback: Feedback? = null,
    @SerialName("waiting_time") val waitingTime: Double? = null,
    @SerialName("serving_time") val servingTime: Double? = null,
    @SerialName("serving_distance") val servingDistance: Double? = null,
    val payment: PaymentInfo? = null,
    @SerialName("support_phone") val supportPhone: PhoneNumber? = null,
    @SerialName("service_provider") val driver: Driver? = null,
    val tips: DriverTips? = null,
    val service: Service? = null,
    @SerialName("service_availability") val serviceAvailability: ServiceAvailability? = null,
    @SerialName("pickup_eta") val pickupEta: Double? = null,
    @SerialName("cancellation_reason") val cancellationReason: String? = null,
    @SerialName("cancelled_by") val cancelledBy: String? = null,
    @SerialName("cancellation_fine") private val hasCancellationFine: Boolean? = null,
    val reference: String? = null,
    val pickup_details: PickupDetails? = null,
    val passenger: Passenger? = null,
    val booker: Booker? = null,
    val ride_legal_info_url: AppUrl? = null,
    @SerialName("journey_vat_invoice_url") var journeyVatInvoiceUrl: AppUrl? = null,
    val ride_receipt_pdf_url: AppUrl? = null,
    val ride_receipt_html_url: AppUrl? = null,
    val expected_duration: Int? = null,
    val looking_for_drivers_elapsed_ms: Long? = null,
    val can_upsert_feedback: Boolean,
    val search_config: List<SearchConfig>? = null,
    val pickup_adjust: PickupAdjust? = null,
    val price_info: Fare? = null,
) {

    // The result is whatever FullComment.from builds from the comment text and its id.
    fun fullComment(): FullComment = FullComment.from(comment, commentId)

    // Maps the raw status on every read: "car_not_found" and "looking_for_drivers" both read as
    // "accepted", while "done" and null pass through unchanged.
    val status: String?
        get() = when (mStatus) {
            Order.STATUS_LOOKING_FOR_DRIVERS, Order.STATUS_CAR_NOT_FOUND -> Order.STATUS_ACCEPTED
            else -> mStatus
        }

    // Delegates to the pickup site's canHaveWelcomeBoard check.
    val isTransfer: Boolean
        get() = this.pickup.canHaveWelcomeBoard()

    // mStatus is a constructor property, so changing it also changes this data class's equals and
    // hashCode, which matters if an order sits in a hash-based collection.
    fun setStatus(value: String?) {
        mStatus = value
    }

    // Prints only id and the raw, unmapped mStatus instead of every property.
    override fun toString(): String {
        return "Order(" +
                "id='${id}', " +
                "mStatus=${mStatus}" +
                ")"
    }

    companion object {

        const val STATUS_ACCEPTED = "accepted"
        const val STATUS_ON_THE_WAY = "on_the_way"
        const val STATUS_ARRIVED = "arrived"
        const val STATUS_SERVING = "serving"
        const val STATUS_DONE = "done"
        const val STATUS_FAILED = "failed"
        const val STATUS_LOOKING_FOR_DRIVERS = "looking_for_drivers"
        const val STATUS_CAR_NOT_FOUND = "car_not_found"
        const val STATUS_CANCELLED = "cancelled"
        const val STATUS_NO_SHOW = "no_show"
        /**
         * 60 * 1000 gives 60,000 ms, one minute.
         */
        const val LOOKING_FOR_DRIVER_ELAPSED_MS_MAX = 60 * 1000L

        /**
         * These strings are values of the kind held in cancelledBy and cancellationReason.
         */
        const val CANCELLED_BY_USER = "user"
        const val CANCELLATION_REASON_DRIVER_NOT_FOUND = "driver_not_found"
    }
}
