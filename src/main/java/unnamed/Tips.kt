package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes, with custom tips off and
 * no amounts.
 */
@Serializable
@SerialName("com.ixratia.app.obj.Tips")
data class Tips(
    @SerialName("custom_amount_enabled")
    val customAmountEnabled: Boolean = false,
    @SerialName("custom_amount_limit")
    val customAmountLimit: Long = 0L,
    @SerialName("available_amounts")
    val available_amounts: List<AvailableAmount> = emptyList()
)

/**
 * The chosen tip as the feedback request carries it: the selected amount, or none when no amount is selected.
 * Written from its callers (OrderActionReducer2's full feedback, the pending SendFeedbackContinuation).
 */
fun Tips.toSendFeedbackTipsBody(): SendFeedbackTipsBody? =
    available_amounts.firstOrNull { it.selected }?.let { SendFeedbackTipsBody(it.amount) }
