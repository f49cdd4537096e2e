package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the registry's resolved dependencies, in list order, to GooglePayRepository's constructor.
 * Written from its callers (ModuleLambda case 2): no file of the first commit holds it.
 */
internal class GpArgsMapper(private val factory: GpConstructorRef) : (List<Any?>) -> Any? {
    override fun invoke(args: List<Any?>): Any? = factory(
        args[0] as CoroutineScope,
        args[1] as SessionApi,
        args[2] as Context,
        args[3] as PassengerApi,
        args[4] as NonceAttestation,
    )
}
