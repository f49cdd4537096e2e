/*
 * Adapts AuthServiceConstructorRef to a one-argument function: the list's items 0 to 2 must be
 * scope, API and device info, or the casts and indexing throw.
 */
package unnamed

import unnamed.DeviceInfoProvider
import unnamed.PassengerV1Api
import kotlinx.coroutines.CoroutineScope

public class ScopeDeviceListInvoker(
    private val constructorRef: AuthServiceConstructorRef
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val p1List = p1 as List<*>
        return constructorRef.invoke(
            scope = p1List[0] as CoroutineScope,
            api = p1List[1] as PassengerV1Api,
            deviceInfo = p1List[2] as DeviceInfoProvider,
        )
    }
}
