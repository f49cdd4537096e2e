/*
 * Serializable holder of a variation name, encoded under the explicit serial name below rather
 * than the Kotlin class name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.model.Variation")
data class Variation(val name: String)
