package unnamed

/**
 * Written from its callers (IdentificationInteractor, NetworkModule's user api, AuthTokensKt):
 * no file of the first commit holds it. The passenger auth api as its callers read it: the
 * client's auth config and the token service that signs a passenger in or up.
 */
interface AuthApi {
    val config: AuthConfig
    val tokenService: TokenService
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
    suspend fun signIn(body: PhoneBody, signature: String): TokenResponse

    suspend fun signUp(request: NewUserRequest): TokenResponse

    /** Written from its caller (AuthRefreshRequest, TokenRefresher's refresh of a passenger token). */
    suspend fun refresh(
        body: RefreshBody,
        retryOnNoConnection: RetryOnNoConnectionTag,
        requestChainTag: RequestChainTag,
    ): retrofit2.Response<TokenResponse>
}
