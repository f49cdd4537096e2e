package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a favourite location: home, work, or any other saved place.
 */
@Serializable
enum class FavoriteType {
    @SerialName("home")
    HOME,

    @SerialName("work")
    WORK,

    @SerialName("other")
    OTHER
}
