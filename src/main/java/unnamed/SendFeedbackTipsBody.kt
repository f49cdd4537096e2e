/*
 * Serializable request body carrying a tip amount as a Long.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.SendFeedbackTipsBody")
data class SendFeedbackTipsBody(
    val amount: Long
)
