/*
 * Serializable request body holding a rating, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.UpdateFeedbackRatingBody")
public data class UpdateFeedbackRatingBody(val rating: Int)
