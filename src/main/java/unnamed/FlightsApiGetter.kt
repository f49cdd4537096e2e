/*
 * Property reference to NetworkModule.flights; get casts its argument to NetworkModule, so any
 * other type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object FlightsApiGetter : PropertyReference1Impl(
    NetworkModule::class.java, "flights",
    "getFlights()Lcom/ixratia/app/data/remote/FlightsApi;", 0
) {
    override fun get(p1: Any?): Any? = (p1 as NetworkModule).flights
}
