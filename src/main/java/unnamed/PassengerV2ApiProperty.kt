/*
 * Property reference that reads passengerV2 from an ApiComponent. get throws on the cast for a
 * null or non-ApiComponent receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object PassengerV2ApiProperty : PropertyReference1Impl(
    ApiComponent::class.java,
    "passengerV2",
    "getPassengerV2()Lcom/ixratia/app/data/remote/PassengerV2Api;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ApiComponent).passengerV2
    }

}
