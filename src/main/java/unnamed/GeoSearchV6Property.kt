/*
 * Wraps reading NetworkModule's geoSearchV6 value as a one-receiver property reference, with one
 * shared instance holding the owner class, property name and JVM getter signature.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class GeoSearchV6Property(owner: Class<*>, name: String, signature: String, flags: Int)
        : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Any receiver that is not a NetworkModule makes this cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as NetworkModule).geoSearchV6
    }

    companion object {

        @JvmField
        val INSTANCE = GeoSearchV6Property(
            NetworkModule::class.java,
            "geoSearchV6",
            "getGeoSearchV6()Lcom/ixratia/commons/geosearch/GeoSearchApiV6;",
            0
        )
    }
}
