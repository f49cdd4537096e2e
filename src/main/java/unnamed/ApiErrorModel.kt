/*
 * The error body returned by the API, decoded with kotlinx.serialization. Every field is optional
 * and defaults to null, so missing keys decode without failing. The JSON key failed_payment maps
 * to failedPayment; every other property uses its own snake_case name as its key. errors maps a
 * field name to that field's messages, and utc_offset is a fractional number.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the class name, identifies the type in its serial descriptor, so renaming
 * or moving the class leaves the descriptor unchanged.
 */
@Serializable
@SerialName("com.ixratia.commons.model.WheelyApiErrorModel")
data class WheelyApiErrorModel(
    val title: String? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
    val new_pickup_at: String? = null,
    val utc_offset: Double? = null,
    @SerialName("failed_payment") val failedPayment: FailedPaymentInfo? = null,
    val additional_info: AdditionalInfo? = null,
) {

    /**
     * Output starts with the simple form of the serial name.
     */
    override fun toString(): String =
        "WheelyApiErrorModel(title=$title, message=$message, errors=$errors, new_pickup_at=$new_pickup_at, " +
            "utc_offset=$utc_offset, failedPayment=$failedPayment, additional_info=$additional_info)"

    /**
     * Fixed string identifiers for error kinds and field names; nothing in this class reads them.
     */
    companion object {
        const val NO_GATEWAY_AVAILABLE = "no_gateway_available"
        const val PAYMENT_3DS_REQUIRED = "three_ds_payment_required"
        const val KEY_3D_SECURE = "internal_3ds_required"
        const val KEY_EMAIL = "email"
        const val KEY_INVALID_PIN = "invalid_pin"
        const val KEY_FLIGHT_NUMBER = "flight_number"
        const val KEY_FLIGHT_NOT_FOUND = "flight_not_found"
        const val KEY_USER_EXISTS = "user_exists"
        const val KEY_PROMO_CODE = "promo_code"
        const val KEY_ERRAND_LIMIT_REACHED = "errand_limit_reached"
        const val KEY_INVALID_TOKEN = "invalid_token"
        const val KEY_OLD_ORDER = "old_order"
        const val KEY_USER = "user"
        const val KEY_NO_COVERAGE_WITHOUT_CITY = "no_coverage_without_city"
    }
}
