/*
 * Unpacks scope, PassengerApi and DeviceId from list positions 0 to 2 and passes them to
 * PassengerDeviceFactory to build a PushSubscriptionManager. Wrong types or a short list throw.
 */
package unnamed

class AppScopePassengerDeviceAdapter(private val factory: PassengerDeviceFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, PushSubscriptionManager> {

    override fun invoke(p1: List<Any?>): PushSubscriptionManager {
        val scope = p1[0] as AppCoroutineScope
        val api = p1[1] as PassengerApi
        val deviceId = p1[2] as DeviceId
        return factory.invoke(scope, api, deviceId)
    }

}
