/*
 * Function reference to the AppScopePassengerApi constructor. Each invoke builds a new instance
 * from a scope and a PassengerApi, passed through in the same order.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object AppScopePassengerApiFactory :
    kotlin.jvm.functions.Function2<AppCoroutineScope, PassengerApi, Any?>,
    FunctionReferenceImpl(
        2,
        AppScopePassengerApi::class.java,
        "<init>",
        "<init>(Lcom/ixratia/app/AppCoroutineScope;Lcom/ixratia/app/data/remote/PassengerApi;)V",
        0
    ) {

    override fun invoke(p0: AppCoroutineScope, p1: PassengerApi): AppScopePassengerApi {
        return AppScopePassengerApi(p0, p1)
    }

}
