package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Reference to the two-argument PassengerSessionLauncher constructor; the scope comes before the
 * ApiService, as in the descriptor.
 */
object PassengerRepositoryFactory : FunctionReferenceImpl(
    2, PassengerSessionLauncher::class.java,
    "<init>", "<init>(Lkotlinx/coroutines/CoroutineScope;" +
        "Lcom/ixratia/app/data/remote/PassengerV1Api;)V", 0
), Function2<CoroutineScope, ApiService, PassengerSessionLauncher> {
    override fun invoke(p1: CoroutineScope, p2: ApiService) = PassengerSessionLauncher(p1, p2)
}
