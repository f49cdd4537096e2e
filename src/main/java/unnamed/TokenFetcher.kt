package unnamed

import java.io.Serializable

/** Gets a device attestation token for the server's nonce. */
interface TokenFetcher {
    suspend fun fetchToken(nonce: ByteArray): Serializable?
}

/** The attestation module's name for the token fetcher. */
typealias IAttestationProvider = TokenFetcher
