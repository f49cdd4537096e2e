/*
 * Builds an OrderActionsImpl from a coroutine scope, the two passenger APIs and a device info
 * provider.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object PassengerSyncFactory : Function4<CoroutineScope, PassengerApi, PassengerV1Api, DeviceInfoProvider, OrderActionsImpl> {
    override fun invoke(
        scope: CoroutineScope,
        api: PassengerApi,
        v1Api: PassengerV1Api,
        deviceInfoProvider: DeviceInfoProvider,
    ): OrderActionsImpl {
        // Named arguments tie each value to its parameter whatever the constructor's parameter
        // order is.
        return OrderActionsImpl(
            parentScope = scope,
            passengerApi = api,
            passengerV1Api = v1Api,
            deviceInfoProvider = deviceInfoProvider,
        )
    }
}
