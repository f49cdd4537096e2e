/*
 * Reads an Android global, secure or system setting by key, running each lookup through
 * ErrorReporter.withTimeout with a limit of 1000L and turning any absent result into an empty
 * string.
 */
package unnamed

import android.content.ContentResolver
import android.provider.Settings

class SettingsReader(private val resolver: ContentResolver?) {
    fun getGlobalSetting(key: String?): String = ErrorReporter.withTimeout({
        // The !! assertions make a null resolver or an unset key fail inside the timed block
        // instead of returning null.
        Settings.Global.getString(resolver!!, key)!!
    }, 1000L).getOrNull().orEmpty()

    fun getSecureSetting(key: String?): String = ErrorReporter.withTimeout({
        Settings.Secure.getString(resolver!!, key)!!
    }, 1000L).getOrNull().orEmpty()

    fun getSystemSetting(key: String?): String = ErrorReporter.withTimeout({
        Settings.System.getString(resolver!!, key)!!
    }, 1000L).getOrNull().orEmpty()
}
