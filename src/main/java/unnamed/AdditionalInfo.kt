/*
 * Serializable record of an optional payment token and contact fields. Each defaults to null, so
 * absent JSON keys decode without error.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.model.AdditionalInfo")
data class AdditionalInfo(
    val braintree_client_token: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val postal_code: String? = null
)
