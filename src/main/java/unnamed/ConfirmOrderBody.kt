/*
 * A serializable request body for confirming an order, built from pickup, payment, device and
 * optional trip details; snake_case property names serve directly as the serialized keys, while
 * paymentId is renamed to payment_id.
 */
package unnamed

import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.PickupDetails
import unnamed.Place.GeoPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the class's serial identity independent of its package;
 * pickup_at_local is encoded by ArrivalTimeSerializer, and paymentId may be omitted, defaulting to
 * null.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.ConfirmOrderBody")
data class ConfirmOrderBody(
    val service_id: String,
    val pickup: GeoPoint,
    val payment_method_id: String,
    val device_info: DeviceInfo,
    val stops: List<GeoPoint>?,
    val dropoff: GeoPoint?,
    @Serializable(ArrivalTimeSerializer::class)
    val pickup_at_local: ArrivalTime?,
    val pickup_details: PickupDetails?,
    val comment: String?,
    val reference: String?,
    val comment_id: String?,
    val passenger: Passenger?,
    val taxi_pass: String?,
    val public_key_fingerprint: String?,
    val external_id: String,
    val expected_duration: Int?,
    @SerialName("payment_id") val paymentId: String? = null
)
