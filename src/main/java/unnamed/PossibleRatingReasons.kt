/*
 * Holds reason lists for each star rating from 1 to 5, serialized under the JSON keys "1" to "5",
 * and looks up a rating's list.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Container of possible reasons mapped by rating value
 */
@Serializable
@SerialName("com.ixratia.app.obj.PossibleRatingReasons")
data class PossibleRatingReasons(
    @SerialName("1")
    val `1`: List<RatingReason>? = null,
    @SerialName("2")
    val `2`: List<RatingReason>? = null,
    @SerialName("3")
    val `3`: List<RatingReason>? = null,
    @SerialName("4")
    val `4`: List<RatingReason>? = null,
    @SerialName("5")
    val `5`: List<RatingReason>? = null
) {
    /**
     * Returns null for a rating outside 1..5 and also for a missing or empty list, so callers
     * handle one no-reasons case. For example, rating 3 with an empty list gives null.
     */
    fun getRatingReasons(rating: Int): List<RatingReason>? {
        return when (rating) {
            1 -> `1`
            2 -> `2`
            3 -> `3`
            4 -> `4`
            5 -> `5`
            else -> null
        }?.takeIf { it.isNotEmpty() }
    }
}
