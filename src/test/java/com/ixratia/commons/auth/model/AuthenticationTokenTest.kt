package com.ixratia.commons.auth.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.TimeInstant
import unnamed.UserToken2
import kotlin.time.Duration.Companion.seconds

class AuthenticationTokenTest {
    private val now = TimeInstant.parse("2024-03-01T10:00:00Z")

    @Test
    fun refreshIsDueOnlyAfterExpiryOrWhenForced() {
        val expired = AuthenticationToken(now + (-1).seconds, "r1", "a1")
        assertEquals("r1", expired.needsRefreshing(now))
        // expiring exactly now is not yet due
        assertNull(AuthenticationToken(now, "r1", "a1").needsRefreshing(now))
        val fresh = AuthenticationToken(now + 60.seconds, "r1", "a1")
        assertNull(fresh.needsRefreshing(now))
        assertEquals("r1", fresh.needsRefreshing(now, ignoreTime = true))
        // no expiry: never due by time; no refresh token: nothing to refresh with
        assertNull(AuthenticationToken(null, "r1", "a1").needsRefreshing(now))
        assertNull(AuthenticationToken(now + (-1).seconds, null, "a1").needsRefreshing(now, ignoreTime = true))
    }

    @Test
    fun storedFormRoundTripsAndSessionTokensMap() {
        val session = Json.decodeFromString(UserToken2.serializer(),
            """{"access":"a2","refresh":"r2","expires_at":"2024-03-01T13:00:00+03:00"}""")
        val token = AuthenticationToken.from(session)
        assertEquals(AuthenticationToken(now, "r2", "a2"), token)
        val text = Json.encodeToString(AuthenticationToken.serializer(), token)
        assertEquals(token, Json.decodeFromString(AuthenticationToken.serializer(), text))
        assertFalse(token.toString().contains("a2"))
    }
}
