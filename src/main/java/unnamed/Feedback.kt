/*
 * Serializable order feedback with a rating that defaults to 0 and an optional comment.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.order.Feedback")
data class Feedback(
    var rating: Int = 0,
    var comment: String? = null
)
