/*
 * Applies the property reference as a function to the NetworkModule in list entry 0 and returns
 * the result.
 */
package unnamed

class ApiComponentListGetter(@JvmField val property: AuthV1PropertyRef) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return with(p1[0] as NetworkModule) {
            property(this)
        }
    }
}
