/*
 * Unpacks a four-element argument list in a fixed order (scope, context, device info, passenger v1
 * API) and hands the values to VariationsFactory, returning the ViewModelBinding it builds.
 */
package unnamed

import android.content.Context

class AppScopeDeviceContextAdapter(private val factory: VariationsFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, ViewModelBinding> {

    /**
     * Each cast throws if an element has another type, and a list shorter than four throws on
     * indexing.
     */
    override fun invoke(p1: List<Any?>): ViewModelBinding {
        val scope = p1[0] as AppCoroutineScope
        val context = p1[1] as Context
        val deviceInfoProvider = p1[2] as DeviceInfoProvider
        val passengerV1Api = p1[3] as PassengerV1Api
        return factory.invoke(scope, context, deviceInfoProvider, passengerV1Api)
    }

}
