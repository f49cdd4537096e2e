package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields map to the snake-case keys access, refresh and expires_at.
 */
@Serializable
data class UserToken2(
    @SerialName("access") val access: String,
    @SerialName("refresh") val refresh: String,
    @SerialName("expires_at") val expiresAt: FlightTime
) {
    // Prints only the class name, not the tokens.
    override fun toString(): String = UserToken2::class.java.simpleName
}
