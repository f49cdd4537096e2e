/*
 * Function reference to the OrdersUpdater constructor. Each invoke builds a new OrdersUpdater from
 * the CoroutineScope and PassengerApi, passed through in the same order.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object ScopedPassengerFactory : kotlin.jvm.functions.Function2<CoroutineScope, PassengerApi, Any?>,
    FunctionReferenceImpl(
        2,
        OrdersUpdater::class.java,
        "<init>",
        "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerApi;)V",
        0
    ) {

    override fun invoke(p0: CoroutineScope, p1: PassengerApi): OrdersUpdater {
        return OrdersUpdater(p0, p1)
    }

}
