package unnamed

import com.ixratia.commons.remote.errors.WheelyApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import standin.backend.BackendServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Dropping a session on the server (LogoutMiddleware's logout) against the stand-in backend.
class LogoutInteractorTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aLoggedOutTokenIsRefused() = runBlocking {
        val token = server.signIn()
        val users = server.api("v6/", ApiService2::class.java, token)
        assertEquals("+447700900123", users.getUserDetails().user.phone.number)

        val sessionApi = server.api("auth/passengers/v1/", SessionApi::class.java)
        val authApi = object : AuthApi {
            override val config get() = error("not read")
            override val tokenService get() = error("not read")
            override val session = sessionApi
        }
        val done = CountDownLatch(1)
        LogoutInteractorImpl(CoroutineScope(Dispatchers.IO), sessionApi, authApi).logout(token) { done.countDown() }
        done.await(10, TimeUnit.SECONDS)

        val refused = assertThrows(WheelyApiException::class.java) { runBlocking { users.getUserDetails() } }
        assertEquals(401, refused.error.code.value)
    }
}
