/*
 * Exposes the ScopedPassengerApi constructor as a (CoroutineScope, PassengerApi) function
 * reference, with one shared instance whose metadata names that constructor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PassengerScopedFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
    : FunctionReferenceBase(arity, owner, name, signature, flags),
    (CoroutineScope, PassengerApi) -> ScopedPassengerApi {

    /**
     * Each call builds a new ScopedPassengerApi, passing scope and API in the same order they
     * arrive.
     */
    override fun invoke(scope: CoroutineScope, api: PassengerApi): ScopedPassengerApi {
        return ScopedPassengerApi(scope, api)
    }

    companion object {

        /**
         * Arity 2 matches the two invoke parameters and the two types in the descriptor.
         */
        @JvmField
        val INSTANCE = PassengerScopedFactory(
            2,
            ScopedPassengerApi::class.java,
            "<init>",
            "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerApi;)V",
            0
        )
    }
}
