package unnamed

import com.google.gson.JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.backend.BackendServer

// Removing an order from the history through ShareOrderKeyInteractor and ApiService (DELETE order_history/{id})
// against the stand-in backend, which takes the finished order out of the passenger's history there.
class ShareOrderKeyInteractorTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()



    private fun call(token: String, method: String, path: String, json: String = "{}"): String {
        val body = if (method == "POST" || method == "PATCH") json.toRequestBody("application/json".toMediaType()) else null
        val request = Request.Builder().url("https://${server.host()}/v6/$path").method(method, body).build()
        return server.client(token).newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun deletingAnOrderReachesTheBackendsOrderHistory() = runBlocking {
        val token = server.signIn()
        val orderId = JsonParser.parseString(call(token, "POST", "orders")).asJsonObject
            .getAsJsonObject("order").get("id").asString
        call(token, "PATCH", "orders/$orderId", """{"status":"done"}""")

        val keys = keyManagerIgnoringErrors()
        val interactor = ShareOrderKeyInteractor(this, server.api("passenger/v1/", ApiService::class.java, token), keys)
        val result = CompletableDeferred<kotlin.Result<Unit>>()
        interactor.deleteOrder(orderId) { result.complete(it) }

        assertTrue(result.await().isSuccess)
        val history = JsonParser.parseString(call(token, "GET", "order_history")).asJsonObject.getAsJsonArray("results")
        assertEquals(0, history.size())
    }

    @Test
    fun aDeleteAfterClearingTheHistoryStillReachesTheBackend() = runBlocking {
        val token = server.signIn()
        val orderId = JsonParser.parseString(call(token, "POST", "orders")).asJsonObject
            .getAsJsonObject("order").get("id").asString
        call(token, "PATCH", "orders/$orderId", """{"status":"done"}""")

        val interactor = ShareOrderKeyInteractor(this, server.api("passenger/v1/", ApiService::class.java, token), keyManagerIgnoringErrors())
        interactor.clearHistory()
        val result = CompletableDeferred<kotlin.Result<Unit>>()
        interactor.deleteOrder(orderId) { result.complete(it) }

        assertTrue(result.await().isSuccess)
    }
}
