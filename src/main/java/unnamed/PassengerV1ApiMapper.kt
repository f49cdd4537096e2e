/*
 * Applies the held property reference to the NetworkModule at list position 0 and returns the
 * value.
 */
package unnamed

class PassengerV1ApiMapper(private val prop: PassengerV1PropertyRef)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return prop(args[0] as NetworkModule)
    }
}
