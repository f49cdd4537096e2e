/*
 * A serializable card record whose serial name is pinned independently of the Kotlin class name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.ScoreCardData")
data class ScoreCardData(
    val id: String,
    val providers: List<TokenizationProvider?>,
    val avs_check_required: Boolean
)
