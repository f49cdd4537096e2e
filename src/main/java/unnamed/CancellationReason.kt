/*
 * Serializable pair of a cancellation reason key and its display text.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.order.CancellationReason")
data class CancellationReason(val key: String, val display_text: String) {}
