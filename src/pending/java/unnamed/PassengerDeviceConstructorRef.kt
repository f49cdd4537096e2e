/*
 * Function object that builds a PaymentMethodVerifier from scope, passenger API and device info,
 * in that order. PassengerDeviceListInvoker calls it with arguments unpacked from a list.
 */
package unnamed

import unnamed.DeviceInfoProvider
import unnamed.PassengerV1Api
import kotlinx.coroutines.CoroutineScope

/**
 * A constructor of [PaymentMethodVerifier].
 */
public object PassengerDeviceConstructorRef : Function3<CoroutineScope, PassengerV1Api, DeviceInfoProvider, PaymentMethodVerifier> {
    override fun invoke(
        scope: CoroutineScope,
        api: PassengerV1Api,
        deviceInfo: DeviceInfoProvider
    ): PaymentMethodVerifier = PaymentMethodVerifier(
        scope,
        api,
        deviceInfo
    )
}
