/*
 * Lists the states a tip can be in. Each constant's SerialName fixes the exact string used when it
 * is encoded or decoded with kotlinx.serialization, independent of the Kotlin name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the tip status.
 */
@Serializable
@SerialName("com.ixratia.app.obj.TipsStatus")
enum class TipsStatus {
    @SerialName("new")
    NEW,

    @SerialName("init")
    INIT,

    @SerialName("pending")
    PENDING,

    @SerialName("paid")
    PAID,

    @SerialName("declined")
    DECLINED,

    @SerialName("invalid_payment")
    INVALID_PAYMENT,

    @SerialName("untippable_order")
    UNTIPPABLE_ORDER,

    @SerialName("old_flow")
    OLD_FLOW,
}
