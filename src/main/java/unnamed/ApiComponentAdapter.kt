/*
 * Turns a one-element argument list into a GeoSearchV6Property read on the ApiComponent at index
 * 0.
 */
package unnamed

class ApiComponentAdapter(private val factory: GeoSearchV6Property) :
    kotlin.jvm.functions.Function1<List<Any?>, Any?> {

    /**
     * An empty list throws on indexing, and a non-ApiComponent element throws on the cast.
     */
    override fun invoke(p1: List<Any?>): Any? {
        val component = p1[0] as ApiComponent
        return factory.get(component)
    }

}
