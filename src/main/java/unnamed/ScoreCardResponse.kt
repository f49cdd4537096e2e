/*
 * Serializable wrapper around a single ScoreCardData, registered under a fixed, fully qualified
 * serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.ScoreCardResponse")
public data class ScoreCardResponse(
    val data: ScoreCardData
)
