package unnamed

import com.ixratia.commons.attestation.model.NonceBody
import com.ixratia.commons.attestation.model.NonceResult

/**
 * Callers supply both the request body and an AuthTag for each nonce request.
 */
interface NonceApi {
    @W92
    @dH1("nonces")
    suspend fun fetchNonce(
        @Ft body: NonceBody,
        @FG2 authTag: AuthTag,
    ): NonceResult
}
