package unnamed

import com.google.gson.JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.backend.BackendServer

// The orders that left the active list are fetched one by one through OrdersUpdater and ApiService2
// (GET orders/{id}) from the stand-in backend: a known one comes back terminated, an unknown one (404) as removed.
class OrdersUpdaterTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()



    @Test
    fun aFinishedOrderComesBackTerminatedAndAnUnknownOneRemoved() = runBlocking {
        val token = server.signIn()
        val body = """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}"""
            .toRequestBody("application/json".toMediaType())
        val created = server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders").post(body).build())
            .execute().use { it.body!!.string() }
        val orderId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString

        val updater = OrdersUpdater(this, server.api("v6/", ApiService2::class.java, token))
        val result = CompletableDeferred<kotlin.Result<OrdersState2>>()
        updater.update(arrayListOf(), arrayListOf(), linkedSetOf(orderId, "gone"), { result.complete(it) })

        val state = result.await().getOrThrow()
        assertEquals(listOf(orderId), state.terminatedOrders.map { it.id })
        assertEquals(setOf("gone"), state.removedIds)
    }
}
