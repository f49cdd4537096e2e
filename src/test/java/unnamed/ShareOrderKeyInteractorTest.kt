package unnamed

import com.google.gson.JsonParser
import com.ixratia.commons.remote.errors.ApiErrorInterceptor
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import com.ixratia.cryptoutils.RSA
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import standin.backend.BackendServer

// Removing an order from the history through ShareOrderKeyInteractor and ApiService (DELETE order_history/{id})
// against the stand-in backend, which ends the order there.
class ShareOrderKeyInteractorTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    private fun client(accessToken: String?) = OkHttpClient.Builder()
        .sslSocketFactory(server.sslContext().socketFactory, server.trustManager())
        .addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (accessToken == null) request else request.newBuilder().header("Authorization", "Bearer $accessToken").build())
        }
        .addInterceptor(ApiErrorInterceptor())
        .build()

    private fun <T> api(base: String, type: Class<T>, accessToken: String? = null): T =
        Retrofit.Builder()
            .baseUrl("https://${server.host()}/$base")
            .client(client(accessToken))
            .addConverterFactory(ErrorConverterFactory(json.asConverterFactory("application/json".toMediaType())))
            .build()
            .create(type)

    private fun call(token: String, method: String, path: String): String {
        val body = if (method == "POST") "{}".toRequestBody("application/json".toMediaType()) else null
        val request = Request.Builder().url("https://${server.host()}/v6/$path").method(method, body).build()
        return client(token).newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun deletingAnOrderReachesTheBackendsOrderHistory() = runBlocking {
        val session = api("auth/passengers/v1/", SessionApi::class.java)
        val sessionId = session.createSession(SessionCreateBody(null, "+447700900123"), "attestation").sessionId
        val token = session.submitPin(SessionPinBody(server.pinOf(sessionId)), sessionId).token.access
        val orderId = JsonParser.parseString(call(token, "POST", "orders")).asJsonObject
            .getAsJsonObject("order").get("id").asString

        val keys = WheelyRSAKeyManager(object : WheelyRSAKeyManager.Callback {
            override fun onLoadKeyError(error: RSA.LoadKeyError) = Unit
            override fun onGenerationKeyError(error: RSA.GenerationKeyError) = Unit
            override fun onError(error: Throwable) = Unit
        })
        val interactor = ShareOrderKeyInteractor(this, api("passenger/v1/", ApiService::class.java, token), keys)
        val result = CompletableDeferred<kotlin.Result<Unit>>()
        interactor.deleteOrder(orderId) { result.complete(it) }

        assertTrue(result.await().isSuccess)
        val order = JsonParser.parseString(call(token, "GET", "orders/$orderId")).asJsonObject.getAsJsonObject("order")
        assertEquals("cancelled", order.get("status").asString)
    }
}
