package unnamed

import com.ixratia.commons.auth.model.AuthenticationToken
import com.ixratia.commons.remote.errors.ApiErrorInterceptor
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import com.ixratia.commons.remote.errors.WheelyApiException
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import retrofit2.Retrofit
import standin.backend.BackendServer
import org.junit.Test

// Phone sign-in and token refresh through SessionApi against the stand-in backend.
class SessionApiTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    private fun sessionApi(): SessionApi {
        val client = OkHttpClient.Builder()
            .sslSocketFactory(server.sslContext().socketFactory, server.trustManager())
            .addInterceptor(ApiErrorInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl("https://${server.host()}/auth/passengers/v1/")
            .client(client)
            .addConverterFactory(ErrorConverterFactory(json.asConverterFactory("application/json".toMediaType())))
            .build()
            .create(SessionApi::class.java)
    }

    @Test
    fun pinSignInGivesTokensThatRefreshOnce() = runBlocking {
        val api = sessionApi()
        val sessionId = api.createSession(SessionCreateBody(null, "+447700900123"), "attestation").sessionId

        val wrong = assertThrows(WheelyApiException::class.java) {
            runBlocking { api.submitPin(SessionPinBody("wrong"), sessionId) }
        }
        assertEquals(422, wrong.error.code.value)

        val token = AuthenticationToken.from(api.submitPin(SessionPinBody(server.pinOf(sessionId)), sessionId).token)
        // an hour-long token needs no refresh now, unless the time check is skipped
        assertNull(token.needsRefreshing(TimeInstant.now()))
        val refresh = token.needsRefreshing(TimeInstant.now(), ignoreTime = true)!!

        val call = api.refreshToken(RefreshTokenBody(refresh), RetryOnNoConnectionTag(false), RequestChainTag(null))
        val renewed = AuthenticationToken.from(call.execute().body()!!.token)
        assertNotEquals(token.access_token, renewed.access_token)
        // a refresh token is good for one refresh only
        val again = api.refreshToken(RefreshTokenBody(refresh), RetryOnNoConnectionTag(false), RequestChainTag(null))
        assertFalse(runCatching { again.execute().isSuccessful }.getOrDefault(false))
    }
}
