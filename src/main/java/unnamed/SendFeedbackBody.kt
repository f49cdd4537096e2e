/*
 * Serializable feedback payload: a required rating plus optional comment, reasons and tips.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SendFeedbackBody(
    val rating: Int,
    val comment: String?,
    val rating_reasons: List<String>?,
    val tips: SendFeedbackTipsBody?,
)
