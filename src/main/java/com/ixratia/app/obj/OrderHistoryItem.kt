/*
 * Models one entry of an order history as a kotlinx.serialization type: an OrderData payload plus
 * flags saying whether it arrived encrypted and with which key. OrderData's property names match
 * the serialized keys, apart from the one renamed with SerialName, and OrderStatus maps lowercase
 * strings to constants. The helper methods derive guest-journey and decryption state from these
 * fields without changing them.
 */
package com.ixratia.app.obj

import androidx.annotation.Keep
import com.ixratia.app.obj.Service.Kind
import com.ixratia.app.obj.Service.ServiceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.Feedback
import unnamed.FlightTime
import unnamed.PaymentInfo
import unnamed.Place.GeoPoint
import unnamed.Url
import unnamed.type

@Serializable
data class OrderHistoryItem(
    val data: OrderData,
    val encryptedKey: String? = null,
    val isEncrypted: Boolean = false
) {
    companion object {
        /**
         * True if either the payment method type is "guest_journey" or the flag is true; a null
         * flag counts as false. As a companion extension, outside the class it must be imported or
         * called within the companion's scope.
         */
        fun OrderHistoryItem.isGuestJourney(): Boolean {
            return data.payment.paymentMethod.type == "guest_journey" || data.guest_journey == true
        }
    }

    /**
     * An empty string counts as no key here, while isSuccessfullyDecrypted checks only for null.
     */
    val hasEncryptedKey: Boolean
        get() = !encryptedKey.isNullOrEmpty()

    /**
     * For example, isEncrypted true with encryptedKey "" returns true even though hasEncryptedKey
     * is false.
     */
    fun isSuccessfullyDecrypted(): Boolean {
        return encryptedKey != null || !isEncrypted
    }

    /**
     * Only journeyVatInvoiceUrl has a default, so under default Json settings it alone may be
     * missing from the input.
     */
    @Serializable
    @Keep
    data class OrderData(
        val id: String,
        var number: String,
        var created_at: FlightTime,
        var updated_at: FlightTime,
        var sort_date: FlightTime,
        var timezone: String,
        var status: OrderStatus,
        var comment: String?,
        var pickup_at: FlightTime?,
        var driver: DriverForOrderHistory?,
        var vehicle: VehicleForOrderHistory?,
        var payment: PaymentInfo,
        var waiting_time: Float?,
        var serving_time: Float?,
        var serving_distance: Float?,
        var feedback: Feedback?,
        var can_upsert_feedback: Boolean,
        var passenger: Passenger?,
        var pickup_details: PickupDetails?,
        var ride_legal_info_url: Url?,
        @SerialName("journey_vat_invoice_url")
        var journeyVatInvoiceUrl: Url? = null,
        var ride_receipt_html_url: Url?,
        var ride_receipt_pdf_url: Url?,
        var tips: Int?,
        var expected_duration: Int?,
        var reference: String?,
        var pickup: GeoPoint?,
        var dropoff: GeoPoint?,
        var cancellation_reason: String?,
        var service_id:String?,
        var guest_journey: Boolean?,
        var kind: Kind?,
        var service_type: ServiceType?
    ) {

        /**
         * Prints only id and status, leaving passenger, driver and payment details out of logs.
         */
        override fun toString(): String {
            return "Order(id='$id', status=$status)"
        }
    }

    /**
     * Delegates to OrderData.toString, so encryptedKey never appears.
     */
    override fun toString() = "OrderHistoryItem(data=$data)"

    /**
     * An unlisted status string fails decoding under default settings.
     */
    @Serializable
    enum class OrderStatus {
        @SerialName("done")
        DONE,

        @SerialName("cancelled")
        CANCELLED,

        @SerialName("failed")
        FAILED,

        @SerialName("no_show")
        NO_SHOW
    }
}
