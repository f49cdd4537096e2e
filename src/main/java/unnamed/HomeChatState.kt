/*
 * Holds an order id with an optional photo file and an optional ChatModalState.
 */
package unnamed

import java.io.File

data class HomeChatState(
    val orderId: String,
    val photoFile: File?,
    val modalState: ChatModalState?
)
