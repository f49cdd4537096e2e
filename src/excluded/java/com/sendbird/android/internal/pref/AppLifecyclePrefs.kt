/*
 * Keeps one shared handle to the app lifecycle SharedPreferences file, which the BasePrefs
 * defaults use for every read and write. Until init hands the load to COm4.submitOnce under
 * "alcp_init" and that load runs, getPreferences returns null and those calls do nothing.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import io.sentry.android.core.COm4

/**
 * Preference object backed by the app lifecycle preference file.
 */
internal object AppLifecyclePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    @Synchronized
    override fun getPreferences(): SharedPreferences? = pref

    internal fun loadPreferences(context: Context) {
        synchronized(this) {
            pref = context.applicationContext.getSharedPreferences(
                "com.sendbird.sdk.messaging.app_lifecycle_preference", Context.MODE_PRIVATE
            )
        }
    }

    @Synchronized
    fun init(context: Context) {
        if (pref != null) return
        COm4.submitOnce("alcp_init") { loadPreferences(context) }
    }

    fun putString(value: String) {
        putString("KEY_CURRENT_APPID", value)
    }

    /**
     * Always stores false under this key.
     */
    fun putBoolean() {
        putBoolean("KEY_SQLCIPHER_ENABLED", false)
    }
}
