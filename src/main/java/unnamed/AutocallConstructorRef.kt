/*
 * Represents the five-argument AutocallInteractor constructor as a function reference: invoke
 * forwards its arguments unchanged and in the same order to the constructor, and the companion
 * holds one shared instance whose arity, owner, name and descriptor describe that constructor.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class AutocallConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
        : FunctionReferenceBase(arity, owner, name, signature, flags),
    (CoroutineScope, AuthApiV1, Context, PassengerApi, IAttestationInteractor) -> AutocallInteractor {

    override fun invoke(
        scope: CoroutineScope,
        auth: AuthApiV1,
        ctx: Context,
        api: PassengerApi,
        attestation: IAttestationInteractor
    ): AutocallInteractor {
        return AutocallInteractor(scope, auth, ctx, api, attestation)
    }

    companion object {

        /**
         * Arity 5 matches the five invoke parameters and the five types in the descriptor, and the
         * name "<init>" marks a constructor.
         */
        val INSTANCE = AutocallConstructorRef(
            5,
            AutocallInteractor::class.java,
            "<init>",
            "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/commons/auth/AuthApiV1;Landroid/content/Context;Lcom/ixratia/app/data/remote/PassengerApi;Lcom/ixratia/commons/attestation/IAttestationInteractor;)V",
            0
        )
    }
}
