package unnamed

import com.ixratia.commons.remote.errors.ApiErrorInterceptor
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import standin.backend.BackendServer

// The tests' client and Retrofit APIs on the stand-in backend (its own TLS trust; a bearer token when given),
// with the first commit's error interceptor and converter, and the sign-in they start with.
fun BackendServer.client(accessToken: String? = null): OkHttpClient = OkHttpClient.Builder()
    .sslSocketFactory(sslContext().socketFactory, trustManager())
    .addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(if (accessToken == null) request else request.newBuilder().header("Authorization", "Bearer $accessToken").build())
    }
    .addInterceptor(ApiErrorInterceptor())
    .build()

fun <T> BackendServer.api(base: String, type: Class<T>, accessToken: String? = null): T =
    Retrofit.Builder()
        .baseUrl("https://${host()}/$base")
        .client(client(accessToken))
        .addConverterFactory(ErrorConverterFactory(json.asConverterFactory("application/json".toMediaType())))
        .build()
        .create(type)

/** Opens a session for a test phone number and confirms it with the server's pin: the access token. */
suspend fun BackendServer.signIn(): String {
    val session = api("auth/passengers/v1/", SessionApi::class.java)
    val sessionId = session.createSession(SessionCreateBody(null, "+447700900123"), "attestation").sessionId
    return session.submitPin(SessionPinBody(pinOf(sessionId)), sessionId).token.access
}

/** The invitation code of another passenger, a member with an invitation left. */
fun BackendServer.memberInvitationCode(): String {
    val inviter = kotlinx.coroutines.runBlocking {
        val session = api("auth/passengers/v1/", SessionApi::class.java)
        val id = session.createSession(SessionCreateBody(null, "+447700900456"), "attestation").sessionId
        session.submitPin(SessionPinBody(pinOf(id)), id).token.access
    }
    enroll(inviter, "member", 1)
    return kotlinx.coroutines.runBlocking { api("v6/", ApiService2::class.java, inviter).getUserDetails().user.id }
        .replace("-", "").take(6).uppercase()
}
