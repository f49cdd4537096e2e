package unnamed

import com.ixratia.commons.auth.model.AuthenticationToken
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import java.time.Instant

class AuthInterceptorTest {

    private val json = "application/json".toMediaType()

    /** A "server" that answers each request through [answer] (status, body). */
    private fun server(answer: (Request) -> Pair<Int, String>) = Interceptor { chain ->
        val (code, body) = answer(chain.request())
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
            .body(body.toResponseBody(json)).build()
    }

    @Test
    fun aRejectedPassengerTokenIsRefreshedThroughTheSessionApiAndTheCallRetried() {
        val refreshBodies = mutableListOf<String>()
        val sessionApi = Retrofit.Builder()
            .baseUrl("http://localhost/auth/")
            .client(OkHttpClient.Builder().addInterceptor(server { request ->
                val buffer = okio.Buffer().also { request.body!!.writeTo(it) }
                refreshBodies += request.url.encodedPath + " " + buffer.readUtf8()
                200 to """{"tokens":{"access":"fresh","refresh":"r2","expires_at":"2030-01-01T00:00:00Z"}}"""
            }).build())
            .addConverterFactory(Json.asConverterFactory(json))
            .build()
            .create(SessionApi::class.java)
        // A passenger ("pax_auth") token that is not yet due, so the first call goes out with it.
        val holder = object : AuthTokenHolder {
            override var token: AuthenticationToken? = AuthenticationToken(
                TimeInstant(Instant.parse("2030-01-01T00:00:00Z")), "r1", "cGF4X2F1dGg.old",
            )
        }
        val authApi = object : AuthApi {
            override val config get() = throw AssertionError("a passenger token refreshes through the session api")
            override val tokenService get() = throw AssertionError("a passenger token refreshes through the session api")
            override val session get() = throw AssertionError("no logout here")
        }
        val failed = mutableListOf<Request>()
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(holder, sessionApi, authApi) { failed += it })
            .addInterceptor(server { request ->
                if (request.header("Authorization") == "Bearer fresh") 200 to "{}" else 401 to "{}"
            })
            .build()

        val response = client.newCall(Request.Builder().url("http://localhost/v6/orders").build()).execute()

        assertEquals(200, response.code)
        assertEquals(listOf("""/auth/tokens/refresh {"refresh":"r1"}"""), refreshBodies)
        assertEquals("fresh", holder.token!!.access_token)
        assertEquals("r2", holder.token!!.refresh_token)
        assertTrue(failed.isEmpty())
    }
}
