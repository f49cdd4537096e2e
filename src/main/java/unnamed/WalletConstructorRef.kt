/*
 * Function object that builds a CardCreator from scope, passenger API and device info, passed
 * unchanged. ServiceListInvoker calls it with arguments unpacked from a list.
 */
package unnamed

import unnamed.DeviceInfoProvider
import unnamed.PassengerV1Api
import kotlinx.coroutines.CoroutineScope

/**
 * A constructor of [CardCreator].
 */
public object WalletConstructorRef : Function3<CoroutineScope, PassengerV1Api, DeviceInfoProvider, CardCreator> {
    override fun invoke(
        scope: CoroutineScope,
        api: PassengerV1Api,
        deviceInfo: DeviceInfoProvider
    ): CardCreator = CardCreator(
        scope,
        api,
        deviceInfo
    )
}
