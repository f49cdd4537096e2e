/*
 * Serializable request body carrying an optional ChangePhoneAction operation under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.AutoCallBody")
data class AutoCallBody(val operation: ChangePhoneAction?)
