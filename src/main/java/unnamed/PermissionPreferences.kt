/*
 * Stores a boolean per permission key in the activity's private preferences, which are opened
 * lazily on the first write.
 */
package unnamed

import android.app.Activity
import android.content.Context

class PermissionPreferences(activity: Activity) {

    val preferences = lazy { activity.getPreferences(Context.MODE_PRIVATE) }

    fun setPermission(permission: PermissionType, value: Boolean) {
        preferences.value.edit().apply {
            putBoolean(permission.key, value)
            apply()
        }
    }

    companion object {

        @JvmField
        var instance: PermissionPreferences? = null
    }
}
