package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Tag

public interface SessionApi {

    /**
     * The attestation is sent base64-encoded in the x-wheely-sign header, not in the body.
     */
    @Unauthenticated
    @POST("sessions")
    public suspend fun createSession(
        @Body `body`: SessionCreateBody,
        @Header("x-wheely-sign") attestationBase64: String,
    ): SessionResponse

    /**
     * Returns a Call instead of suspending. The two tags carry per-request retry and chain
     * options.
     */
    @TokenRefresh
    @POST("tokens/refresh")
    public fun refreshToken(
        @Body `body`: RefreshTokenBody,
        @Tag retryOnNoConnection: RetryOnNoConnectionTag,
        @Tag requestChainTag: RequestChainTag,
    ): Call<RefreshTokenResponse>

    @Unauthenticated
    @POST("sessions/{id}/pin")
    public suspend fun submitPin(
        @Body `body`: SessionPinBody,
        @Path(value = "id") sessionId: String,
    ): SessionPinResponse

    /**
     * The path is relative and starts with the order id, with no sessions/ prefix.
     */
    @Unauthenticated
    @POST("{id}/auto_call")
    public suspend fun requestAutoCall(
        @Path(value = "id") orderId: String,
        @Header("x-wheely-sign") attestationBase64: String,
    )

    @Unauthenticated
    @POST("{id}/whatsapp_otp")
    public suspend fun requestWhatsappOtp(
        @Path(value = "id") orderId: String,
        @Header("x-wheely-sign") attestationBase64: String,
    )

    /**
     * Invalidates the access token passed in [rawAuthHeader].
     */
    @Unauthenticated
    @POST("tokens/invalidate")
    public suspend fun invalidateToken(@Header("Authorization") rawAuthHeader: String)
}

/** The module adapters' name for this API (the passengers' auth v1 base URL). */
typealias AuthApiV1 = SessionApi
