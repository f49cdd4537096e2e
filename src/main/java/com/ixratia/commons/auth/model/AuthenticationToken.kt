/*
 * Serializable token holder that decides, from an optional expiry compared with a supplied time,
 * whether to return its refresh token. Companion factories build it from UserToken or
 * SessionToken.
 */
package com.ixratia.commons.auth.model

import androidx.annotation.Keep
import kotlinx.datetime.toJavaInstant
import kotlinx.serialization.Serializable
import unnamed.FlightTimeSerializer
import unnamed.SessionToken
import unnamed.TimeInstant
import unnamed.UserToken
import unnamed.getSimpleClassName

@Serializable
@Keep
public data class AuthenticationToken(
    @Serializable(with = FlightTimeSerializer::class)
    val expires_in: TimeInstant?,
    val refresh_token: String?,
    val access_token: String,
) {

    /**
     * False when there is no expiry, so such a token is never refreshed because of time, and an
     * expiry equal to now does not count.
     */
    private fun timeToRefresh(now: TimeInstant): Boolean = expires_in != null && expires_in < now

    public fun needsRefreshing(now: TimeInstant, ignoreTime: Boolean = false): String? {
        // With no refresh token the result is always null, even when ignoreTime is true;
        // ignoreTime only skips the expiry check.
        val shouldRefresh = refresh_token != null && (ignoreTime || timeToRefresh(now))
        return if (shouldRefresh) refresh_token else null
    }

    // Prints only the class name, never the token values.
    override fun toString(): String = AuthenticationToken::class.getSimpleClassName()

    public companion object {

        // A null expiresAt() leaves expires_in null; otherwise the value is wrapped through a Java
        // Instant.
        public fun from(userToken: UserToken): AuthenticationToken =
            AuthenticationToken(userToken.expiresAt()?.let { TimeInstant(it.toJavaInstant()) }, userToken.refresh_token, userToken.token)

        public fun from(userToken: SessionToken): AuthenticationToken =
            AuthenticationToken(
                userToken.expiresAt,
                userToken.refresh,
                userToken.access
            )
    }
}
