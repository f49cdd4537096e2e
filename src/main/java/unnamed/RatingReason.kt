/*
 * Holds one rating reason, a key and its display text, for serialization.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.RatingReason")
data class RatingReason(
    val key: String,
    val display_text: String
)
