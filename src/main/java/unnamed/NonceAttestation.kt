package unnamed

/**
 * The device attestation over the server's nonce API and the token fetcher.
 * Written from its callers (ModuleLambda case 2 through ProviderFactory2 case 0; GooglePayRepository's
 * dependency): no file of the first commit holds it.
 */
internal class NonceAttestation(
    private val api: NonceApi,
    private val attestationProvider: TokenFetcher,
)
