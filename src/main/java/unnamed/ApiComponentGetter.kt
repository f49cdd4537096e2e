/*
 * Casts list entry 0 to NetworkModule and returns that property's value for it; any other entries
 * are ignored.
 */
package unnamed

class ApiComponentGetter(@JvmField val property: V8ApiProperty) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return with(p1[0] as NetworkModule) {
            property.get(this)
        }
    }
}
