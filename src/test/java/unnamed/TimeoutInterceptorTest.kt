package unnamed

import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import kotlin.time.Duration.Companion.milliseconds

class TimeoutInterceptorTest {

    // answers every request after 400 ms
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            Thread.sleep(400)
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/cards"

    @After
    fun stop() = server.stop(0)

    private fun request(tag: ReadTimeout?) =
        Request.Builder().url(url).apply { if (tag != null) tag(ReadTimeout::class.java, tag) }.build()

    @Test
    fun readTimeoutTagShortensOnlyThatRequest() {
        val client = OkHttpClient.Builder().addInterceptor(TimeoutInterceptor).build()
        assertThrows(SocketTimeoutException::class.java) {
            client.newCall(request(ReadTimeout(100.milliseconds))).execute()
        }
        client.newCall(request(null)).execute().use { assertEquals("ok", it.body!!.string()) }
    }

    @Test
    fun taggedRequestThroughNetworkInterceptorIsRefused() {
        val client = OkHttpClient.Builder().addNetworkInterceptor(TimeoutInterceptor).build()
        val e = assertThrows(IllegalStateException::class.java) {
            client.newCall(request(ReadTimeout(100.milliseconds))).execute()
        }
        assertEquals("Timeouts can't be adjusted in a network interceptor", e.message)
    }
}
