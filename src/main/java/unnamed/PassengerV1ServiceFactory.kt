/*
 * Constructor reference to ShareOrderKeyInteractor, with parameters in the order CoroutineScope,
 * ApiService, RsaKeyManager. invoke passes them through unchanged and returns a new instance on
 * each call. PassengerRsaInvoker holds this object to build the interactor from a list.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

object PassengerV1ServiceFactory : FunctionReferenceImpl(
    3, ShareOrderKeyInteractor::class.java,
    "<init>", "<init>(Lkotlinx/coroutines/CoroutineScope;" +
        "Lcom/ixratia/app/data/remote/PassengerV1Api;Lcom/ixratia/cryptoutils/WheelyRSAKeyManager;)V", 0
), Function3<CoroutineScope, ApiService, RsaKeyManager, Any?> {
    override fun invoke(
        p1: CoroutineScope,
        p2: ApiService,
        p3: RsaKeyManager
    ): ShareOrderKeyInteractor = ShareOrderKeyInteractor(p1, p2, p3)
}
