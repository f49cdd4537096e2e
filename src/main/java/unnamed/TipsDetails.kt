/*
 * Pairs a tip amount with its status; kotlinx.serialization encodes it under the fixed serial
 * name, not the class name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.TipsDetails")
data class TipsDetails(val amount : Double, val status: TipsStatus)
