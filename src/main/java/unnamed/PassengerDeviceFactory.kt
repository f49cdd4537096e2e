/*
 * Function reference to the PushSubscriptionManager constructor. invoke builds a new manager from
 * scope, PassengerApi and DeviceId in that order, and AppScopePassengerDeviceAdapter uses it for
 * list-based calls.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object PassengerDeviceFactory :
    kotlin.jvm.functions.Function3<AppCoroutineScope, PassengerApi, DeviceId, Any?>,
    FunctionReferenceImpl(
        3,
        PushSubscriptionManager::class.java,
        "<init>",
        "<init>(Lcom/ixratia/app/AppCoroutineScope;Lcom/ixratia/app/data/remote/PassengerApi;Ljava/lang/String;Lkotlin/jvm/internal/DefaultConstructorMarker;)V",
        0
    ) {

    override fun invoke(p0: AppCoroutineScope, p1: PassengerApi, p2: DeviceId): PushSubscriptionManager {
        return PushSubscriptionManager(p0, p1, p2)
    }

}
