package unnamed

import com.ixratia.commons.attestation.model.NonceBody
import com.ixratia.commons.attestation.model.NonceResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * Callers supply both the request body and an AuthTag for each nonce request.
 */
internal interface NonceApi {
    @Unauthenticated
    @POST("nonces")
    suspend fun fetchNonce(
        @Body body: NonceBody,
        @Tag authTag: AuthTag,
    ): NonceResult
}

/** The module adapters' name for this API (the attestation v1 base URL). */
internal typealias AttestationApi = NonceApi
