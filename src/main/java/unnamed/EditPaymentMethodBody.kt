/*
 * A serializable request body carrying a single ownership_type string under the given serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.EditPaymentMethodBody")
data class EditPaymentMethodBody(
        val ownership_type: String,
)
