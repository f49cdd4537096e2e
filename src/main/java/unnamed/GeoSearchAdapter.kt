/*
 * Unpacks Context, PassengerApi, GeoSearchApiV6 and RuntimeConfig from list positions 0 to 3, in
 * that order, and builds a CoverageManager through GeoSearchFactory. Any mismatch in type or
 * length throws.
 */
package unnamed

import android.content.Context
import com.ixratia.app.RuntimeConfig

class GeoSearchAdapter(private val factory: GeoSearchFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, CoverageManager> {

    override fun invoke(p1: List<Any?>): CoverageManager {
        val context = p1[0] as Context
        val api = p1[1] as PassengerApi
        val geoSearchApiV6 = p1[2] as GeoSearchApiV6
        val runtimeConfig = p1[3] as RuntimeConfig
        return factory.invoke(context, api, geoSearchApiV6, runtimeConfig)
    }

}
