/*
 * A serializable number paired with its DistanceUnit, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.Distance")
data class Distance(
    val value: Double,
    val unit: DistanceUnit,
)
