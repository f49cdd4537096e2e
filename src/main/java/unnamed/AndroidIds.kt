/*
 * Serializable pair of an Android ID and a nullable advertising ID.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.antifraud.model.AndroidIds")
data class AndroidIds(
  val android_id: String,
  val advertising_id: String?
)
