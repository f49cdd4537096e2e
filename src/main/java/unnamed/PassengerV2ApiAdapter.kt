/*
 * Turns a one-element argument list into a PassengerV2ApiProperty read on the ApiComponent at
 * index 0.
 */
package unnamed

class PassengerV2ApiAdapter(private val factory: PassengerV2ApiProperty) :
    kotlin.jvm.functions.Function1<List<Any?>, Any?> {

    override fun invoke(p1: List<Any?>): Any? {
        val component = p1[0] as ApiComponent
        return factory.get(component)
    }

}
