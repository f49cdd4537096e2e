/*
 * Serializable preference record holding a key, the key of its selected option, an optional icon,
 * a title and a list of options.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.preferences.Preference")
data class Preference(
    val key: String,
    val selected_option_key: String,
    val icon: String?,
    val title: String,
    val options: List<PreferenceOption>
)
