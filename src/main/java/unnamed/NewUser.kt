/*
 * Serializable payload with a phone number and an optional promo code.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.commons.auth.model.NewUser")
data class NewUser(val phone: String, val promo_code: String?)
