package unnamed

import com.ixratia.commons.attestation.model.NonceBody
import com.ixratia.commons.attestation.model.NonceResult
import retrofit2.http.Body as Ft
import retrofit2.http.POST as dH1
import retrofit2.http.Tag as FG2
import unnamed.Unauthenticated as W92

/**
 * Callers supply both the request body and an AuthTag for each nonce request.
 */
internal interface NonceApi {
    @W92
    @dH1("nonces")
    suspend fun fetchNonce(
        @Ft body: NonceBody,
        @FG2 authTag: AuthTag,
    ): NonceResult
}

/** The module adapters' name for this API (the attestation v1 base URL). */
internal typealias AttestationApi = NonceApi
