/*
 * Casts list entry 0 to NetworkModule and returns that property's value read from it.
 */
package unnamed

class ApiComponentTransformer(@JvmField val property: UploadPhotoApiProperty) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return with(p1[0] as NetworkModule) {
            property.get(this)
        }
    }
}
