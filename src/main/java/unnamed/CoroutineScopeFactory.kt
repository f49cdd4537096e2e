/*
 * Function reference to the PassengerRepository constructor. Each invoke creates a fresh
 * repository bound to the given CoroutineScope and PassengerApi, and nothing is reused between
 * calls.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object CoroutineScopeFactory :
    kotlin.jvm.functions.Function2<CoroutineScope, PassengerApi, Any?>,
    FunctionReferenceImpl(
        2,
        PassengerRepository::class.java,
        "<init>",
        "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerApi;)V",
        0
    ) {

    override fun invoke(p0: CoroutineScope, p1: PassengerApi): PassengerRepository {
        return PassengerRepository(p0, p1)
    }

}
