/*
 * Serializable payment reference with an id and an optional amount that decodes as null when
 * absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.create.ThreeDSPayment")
data class ThreeDSPayment(
    val id: String,
    val amount: Double? = null,
)
