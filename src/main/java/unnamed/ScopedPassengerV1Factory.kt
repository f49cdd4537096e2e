/*
 * Function reference to the FavoriteLocationsController constructor. invoke creates a new
 * controller on each call from the scope and PassengerV1Api, and its narrowed return type lets
 * ScopedPassengerV1Adapter return the controller without a cast.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object ScopedPassengerV1Factory :
    kotlin.jvm.functions.Function2<CoroutineScope, PassengerV1Api, Any?>,
    FunctionReferenceImpl(
        2,
        FavoriteLocationsController::class.java,
        "<init>",
        "<init>(Lkotlinx/coroutines/CoroutineScope;Lcom/ixratia/app/data/remote/PassengerV1Api;)V",
        0
    ) {

    override fun invoke(p0: CoroutineScope, p1: PassengerV1Api): FavoriteLocationsController {
        return FavoriteLocationsController(p0, p1)
    }

}
