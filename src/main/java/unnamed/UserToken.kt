/*
 * Serializable auth token with an optional refresh token and lifetime in seconds; its expiry is
 * reckoned from when the object was created in memory.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.ixratia.commons.auth.model.UserToken")
data class UserToken(
    val token: String,
    val refresh_token: String? = null,
    val expires_in: Long? = null,
    val activation_needed: Boolean = false
) {
    /**
     * Transient and outside the primary constructor, so it is not serialized and is left out of
     * equals and hashCode; decoded tokens and copies take their own construction time.
     */
    @Transient
    private val creationDate = Clock.System.now()

    /**
     * Empty token, with every other field at its default.
     */
    constructor() : this("", activation_needed = false)

    fun expiresAt(): Instant? {
        return if (expires_in != null) {
            // For example, an expires_in of 3600 gives creationDate plus one hour; a null
            // expires_in gives null.
            creationDate + expires_in.toDuration(DurationUnit.SECONDS)
        } else null
    }

    // Token values are masked so they never end up in logs
    override fun toString(): String {
        return "${UserToken::class.simpleName}(token=*, refresh_token=*, expires_in=$expires_in, " +
            "activation_needed=$activation_needed, creationDate=$creationDate)"
    }
}
