/*
 * Serializable preference choice with a required key and title plus optional icon, short title and
 * description, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.preferences.PreferenceOption")
data class PreferenceOption(val key: String,
                            val icon: String?,
                            val title: String,
                            val short_title: String?,
                            val description: String?)
