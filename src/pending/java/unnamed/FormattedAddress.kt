package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the wire format independent of this class's name and package.
 */
@Serializable
@SerialName("com.ixratia.commons.geosearch.model.FormattedAddress")
internal data class FormattedAddress(
    val location: Geo.GeoPoint? = null,
    val zones: List<Zone>? = null
)
