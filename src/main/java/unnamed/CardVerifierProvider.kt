package unnamed

/**
 * The card verifiers com.ixratia.app.AppModule's providers register (the first commit names the
 * type StateFactory, the name of a compose local that StateFactory.kt holds, another thing):
 * Wrapper holds the 3-D Secure verifier bound to the application store (StoreStateMapper),
 * Empty is made with no dependencies (EmptyStateSupplier, kind 0).
 * Written from its callers (com.ixratia.app.AppModule, MultiCaseFunction case 2): no file of the
 * first commit holds it.
 */
sealed class CardVerifierProvider {
    class Wrapper(@JvmField val verifier: VerifyCardFactory) : CardVerifierProvider()

    class Empty(@JvmField val kind: Int) : CardVerifierProvider()
}
