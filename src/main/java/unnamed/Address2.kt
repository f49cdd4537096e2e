/*
 * A serializable address in which every field is optional and defaults to null. withHouseNumber
 * returns a copy that changes only the house number. toString depends only on the class, so every
 * instance prints the same text.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.Address")
data class Address2(
    val street: String? = null,
    val city: String? = null,
    val country_code: String? = null,
    val postal_code: String? = null,
    val house_number: String? = null
) {

    fun withHouseNumber(number: String): Address2 = copy(house_number = number)

    override fun toString(): String = ClassLabels.labelOf(Address2::class)
}
