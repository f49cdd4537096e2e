/*
 * Exposes the RateJourneyInteractor constructor as a (CoroutineScope, PassengerV1Api) function
 * reference, with one shared instance whose metadata names that constructor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeV1ApiFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
    : FunctionReferenceBase(arity, owner, name, signature, flags),
    (CoroutineScope, PassengerV1Api) -> RateJourneyInteractor {

    /**
     * Each call builds a new interactor from the given scope and API.
     */
    override fun invoke(scope: CoroutineScope, api: PassengerV1Api): RateJourneyInteractor {
        return RateJourneyInteractor(scope, api)
    }

    companion object {

        /**
         * Arity 2 matches the two invoke parameters and the two types in the descriptor.
         */
        @JvmField
        val INSTANCE = ScopeV1ApiFactory(
            2,
            RateJourneyInteractor::class.java,
            "<init>",
            "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerV1Api;)V",
            0
        )
    }
}
