/*
 * Wraps one RedeemCode under key userpromocode, serialized with a fixed serial name.
 */
package unnamed

import com.ixratia.app.obj.RedeemCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.RedeemCodeResponse")
data class RedeemCodeResponse(val userpromocode: RedeemCode)
