/*
 * Serializable response holding the list of support phones, registered under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.SupportPhonesResponse")
data class SupportPhonesResponse(val support_phones: List<SupportPhone>)
