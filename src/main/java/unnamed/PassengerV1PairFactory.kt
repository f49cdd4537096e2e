/*
 * Constructor reference to NotificationsStore, which takes a CoroutineScope and an ApiService.
 * invoke builds a new store on every call, and the arity 2 and the descriptor string must stay in
 * step with its parameters.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object PassengerV1PairFactory : FunctionReferenceImpl(
    2, NotificationsStore::class.java, "<init>", "<init>(" +
    "Lkotlinx/coroutines/CoroutineScope;" +
    "Lcom/ixratia/app/data/remote/PassengerV1Api;" +
    ")V", 0
), Function2<CoroutineScope, ApiService, Any?> {
    override fun invoke(p1: CoroutineScope, p2: ApiService): NotificationsStore =
        NotificationsStore(p1, p2)
}
