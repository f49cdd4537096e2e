/*
 * Function reference whose invoke packs a LocationSource, a Location and a Float into a
 * ValueTriple. The continuation is ignored and the call returns at once without suspending.
 */
package unnamed

import android.location.Location
import kotlin.coroutines.Continuation

class LocationFloatFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionRefBase(arity, owner, name, signature, flags),
    (LocationSource, Location, Float, Continuation<*>) -> Any? {

    override fun invoke(
        source: LocationSource,
        location: Location,
        floatValue: Float,
        continuation: Continuation<*>,
    ): Any? {
        return ValueTriple(source, location, floatValue)
    }

    companion object {
        /**
         * Describes the reference as having arity 4 and pointing at ValueTriple's constructor that
         * takes three Object arguments.
         */
        @JvmField
        val INSTANCE = LocationFloatFactory(
            4,
            ValueTriple::class.java,
            "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V",
            4,
        )
    }
}
