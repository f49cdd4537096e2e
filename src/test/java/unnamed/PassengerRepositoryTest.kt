package unnamed

import com.ixratia.commons.remote.errors.ApiErrorInterceptor
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import standin.backend.BackendServer

// The user interactor's account deletion (DELETE user) against the stand-in backend.
class PassengerRepositoryTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    private fun <T> api(base: String, type: Class<T>, accessToken: String? = null): T {
        val client = OkHttpClient.Builder()
            .sslSocketFactory(server.sslContext().socketFactory, server.trustManager())
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(if (accessToken == null) request else request.newBuilder().header("Authorization", "Bearer $accessToken").build())
            }
            .addInterceptor(ApiErrorInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl("https://${server.host()}/$base")
            .client(client)
            .addConverterFactory(ErrorConverterFactory(json.asConverterFactory("application/json".toMediaType())))
            .build()
            .create(type)
    }

    @Test
    fun deleteUserEndsTheAccount() = runBlocking {
        val session = api("auth/passengers/v1/", SessionApi::class.java)
        val sessionId = session.createSession(SessionCreateBody(null, "+447700900123"), "attestation").sessionId
        val token = session.submitPin(SessionPinBody(server.pinOf(sessionId)), sessionId).token
        val users = api("v6/", ApiService2::class.java, token.access)
        val repository = PassengerRepository(CoroutineScope(Dispatchers.IO), users)

        val done = CompletableDeferred<kotlin.Result<Unit>>()
        repository.deleteUser { done.complete(it) }

        assertTrue(done.await().isSuccess)
        assertTrue(runCatching { users.getUserDetails() }.isFailure)
    }
}
