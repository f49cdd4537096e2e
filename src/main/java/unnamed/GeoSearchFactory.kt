/*
 * Function reference to the four-argument CoverageManager constructor. invoke passes the context,
 * passenger API, geo-search API and runtime config straight through in the same order and returns
 * a new CoverageManager on every call.
 */
package unnamed

import android.content.Context
import com.ixratia.app.RuntimeConfig
import kotlin.jvm.internal.FunctionReferenceImpl

object GeoSearchFactory :
    kotlin.jvm.functions.Function4<Context, PassengerApi, GeoSearchApiV6, RuntimeConfig, Any?>,
    FunctionReferenceImpl(
        4,
        CoverageManager::class.java,
        "<init>",
        "<init>(Landroid/content/Context;Lcom/ixratia/app/data/remote/PassengerApi;Lcom/ixratia/commons/geosearch/GeoSearchApiV6;Lcom/ixratia/app/RuntimeConfig;)V",
        0
    ) {

    /**
     * The return type narrows Function4's Any?, so GeoSearchAdapter gets a CoverageManager without
     * a cast.
     */
    override fun invoke(p0: Context, p1: PassengerApi, p2: GeoSearchApiV6, p3: RuntimeConfig): CoverageManager {
        return CoverageManager(p0, p1, p2, p3)
    }

}
