/*
 * Serializable response wrapping the preferences list, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.preferences.PreferenceResponse")
data class PreferenceResponse(val results: List<Preference>)
