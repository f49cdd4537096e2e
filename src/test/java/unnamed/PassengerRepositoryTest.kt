package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.backend.BackendServer

// The user interactor's account deletion (DELETE user) against the stand-in backend.
class PassengerRepositoryTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()


    @Test
    fun deleteUserEndsTheAccount() = runBlocking {
        val token = server.signIn()
        val users = server.api("v6/", ApiService2::class.java, token)
        val repository = PassengerRepository(CoroutineScope(Dispatchers.IO), users)

        val done = CompletableDeferred<kotlin.Result<Unit>>()
        repository.deleteUser { done.complete(it) }

        assertTrue(done.await().isSuccess)
        assertTrue(runCatching { users.getUserDetails() }.isFailure)
    }
}
