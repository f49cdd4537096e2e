package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.backend.BackendServer

// Profile edits through ApiService2's PATCH user against the stand-in backend.
class UserApiTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()


    @Test
    fun aFieldLeftNullIsNotSentSoTheServerKeepsIt() = runBlocking {
        val token = server.signIn()
        val users = server.api("v6/", ApiService2::class.java, token)

        users.updateUser(ChangeUserBody(UserModel(first_name = "Ann")), "0000")
        val user = users.updateUser(ChangeUserBody(UserModel(email = "ann@example.com")), "0000").user

        assertEquals("Ann", user.first_name)
        assertEquals("ann@example.com", user.email)
        assertEquals("+447700900123", users.getUserDetails().user.phone.number)
    }
}
