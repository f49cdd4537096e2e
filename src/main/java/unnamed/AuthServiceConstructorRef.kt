/*
 * Function object that builds a ScoreCardPresenter from scope, API and device info, passed through
 * unchanged. ScopeDeviceListInvoker calls it with arguments unpacked from a list.
 */
package unnamed

import unnamed.DeviceInfoProvider
import unnamed.PassengerV1Api
import kotlinx.coroutines.CoroutineScope

/**
 * A constructor of [ScoreCardPresenter].
 */
public object AuthServiceConstructorRef : Function3<CoroutineScope, PassengerV1Api, DeviceInfoProvider, ScoreCardPresenter> {
    override fun invoke(
        scope: CoroutineScope,
        api: PassengerV1Api,
        deviceInfo: DeviceInfoProvider
    ): ScoreCardPresenter = ScoreCardPresenter(
        scope,
        api,
        deviceInfo
    )
}
