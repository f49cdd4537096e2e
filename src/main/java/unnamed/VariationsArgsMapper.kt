/*
 * Calls the held reference with four list items in order: scope, PassengerApi, PassengerV1Api and
 * DeviceInfoProvider; any other order fails at the casts.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class VariationsArgsMapper(private val kRef: PassengerSyncFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return kRef(
            args[0] as CoroutineScope,
            args[1] as PassengerApi,
            args[2] as PassengerV1Api,
            args[3] as DeviceInfoProvider
        )
    }
}
