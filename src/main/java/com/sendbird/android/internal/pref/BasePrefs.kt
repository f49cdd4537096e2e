/*
 * Gives preference holders default typed accessors over whatever SharedPreferences getPreferences
 * returns. While that is null, every call does nothing or returns null.
 */
package com.sendbird.android.internal.pref

import android.content.SharedPreferences

internal interface BasePrefs {
    fun getPreferences(): SharedPreferences?

    fun getBoolean(key: String): Boolean? = getPreferences()?.run {
        // Returns null instead of a default when the key is absent, so callers can tell a missing
        // value from a stored false.
        if (contains(key)) {
            getBoolean(key, false)
        } else {
            null
        }
    }

    fun getString(key: String): String? = getPreferences()?.run {
        if (contains(key)) {
            getString(key, "")
        } else {
            null
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        getPreferences()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        getPreferences()?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        getPreferences()?.run {
            if (contains(key)) {
                edit().remove(key).apply()
            }
        }
    }

    fun clearAll() {
        getPreferences()?.edit()?.clear()?.apply()
    }
}
