package unnamed

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * Written from its callers (IdentificationInteractor, NetworkModule's user api, AuthTokensKt):
 * no file of the first commit holds it. The passenger auth api as its callers read it: the
 * client's auth config and the token service that signs a passenger in or up.
 */
interface AuthApi {
    val config: AuthConfig
    val tokenService: TokenService

    /**
     * The auth base's session service, which LogoutContinuation asks to invalidate a token that is
     * not a pax_auth one: SessionApi, whose invalidateToken takes the same Bearer header on the same base.
     */
    val session: SessionApi
}

/**
 * Written from its callers (PhoneBody, RefreshBody, NewUserRequest, IdentificationInteractor): no
 * file of the first commit holds it. The client's credentials every auth body carries, and the
 * client id a session is opened for.
 */
data class AuthConfig(
    val appId: String,
    val appSecret: String?,
    val deviceId: String,
    val session: String?,
)

/**
 * Written from its callers (IdentificationInteractor): no file of the first commit holds it.
 * Signing in sends the phone with its request signature; signing up sends the new user.
 */
interface TokenService {
    /*
     * NetworkModule builds it with Retrofit on the passenger auth base (auth/passengers/v1/), where
     * the first commit built its user api. No file names the paths of sign-in and sign-up: "tokens"
     * and "users" are guessed from the callers' names; the request signature goes in the header that
     * carries SessionApi.createSession's; the refresh takes SessionApi.refreshToken's path and tags.
     */
    @Unauthenticated
    @POST("tokens")
    suspend fun signIn(@Body body: PhoneBody, @Header("x-wheely-sign") signature: String): TokenResponse

    @Unauthenticated
    @POST("users")
    suspend fun signUp(@Body request: NewUserRequest): TokenResponse

    /**
     * Written from its caller (ActivateTokenCoroutine, the code step's check of a sign-in token): the token's phone
     * confirmed with its code answers the signed-in user. The path is a guess from the caller, beside the refresh.
     */
    @Unauthenticated
    @POST("tokens/confirm")
    suspend fun confirm(@Body body: ConfirmPhoneBody): UserResponse

    /** Written from its caller (AuthRefreshRequest, TokenRefresher's refresh of a passenger token). */
    @TokenRefresh
    @POST("tokens/refresh")
    suspend fun refresh(
        @Body body: RefreshBody,
        @Tag retryOnNoConnection: RetryOnNoConnectionTag,
        @Tag requestChainTag: RequestChainTag,
    ): retrofit2.Response<TokenResponse>
}
