package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * GooglePayRepository's constructor, in ModuleLambda's dependency order.
 * Written from its callers (ModuleLambda case 2, GpArgsMapper): no file of the first commit holds it.
 */
internal class GpConstructorRef private constructor() :
    (CoroutineScope, SessionApi, Context, PassengerApi, NonceAttestation) -> GooglePayRepository {

    override fun invoke(
        scope: CoroutineScope,
        sessionApi: SessionApi,
        context: Context,
        passengerApi: PassengerApi,
        attestation: NonceAttestation,
    ): GooglePayRepository = GooglePayRepository(scope, sessionApi, context, passengerApi, attestation)

    companion object {
        @JvmField
        val reference = GpConstructorRef()
    }
}
