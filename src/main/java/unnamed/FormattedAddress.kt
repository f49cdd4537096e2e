/*
 * Serializable address pair, both fields optional and null when missing from the input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.FormattedAddress")
data class FormattedAddress(
    val location: Place.Site? = null,
    val zones: List<Zone>? = null
)
