/*
 * Keeps one shared handle to the local cache SharedPreferences file for the BasePrefs defaults. If
 * the handle is already set, init does nothing; otherwise it hands the load to COm4.submitOnce
 * under "lcp_init". Until that load runs, getPreferences returns null and BasePrefs calls do
 * nothing.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import io.sentry.android.core.COm4

/**
 * Preference object backed by the local cache preference file.
 */
internal object LocalCachePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    @Synchronized
    override fun getPreferences(): SharedPreferences? = pref

    internal fun loadPreferences(context: Context) {
        synchronized(this) {
            pref = context.applicationContext.getSharedPreferences(
                "com.sendbird.sdk.messaging.local_cache_preference", Context.MODE_PRIVATE
            )
        }
    }

    @Synchronized
    fun init(context: Context) {
        if (pref != null) return
        COm4.submitOnce("lcp_init") { loadPreferences(context) }
    }
}
