/*
 * Caches push device tokens in a private SharedPreferences file, keeping one string set per
 * PushTokenType value, along with the time tokens were last deleted. The append and remove methods
 * read the current set, change a copy and write it back. Each does this inside a synchronized
 * method, so concurrent edits on one instance do not lose each other's changes.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)
    }

    @Synchronized
    internal fun appendDeviceTokens(
        pushTokenType: PushTokenType,
        pushTokens: Collection<String>
    ) {
        // Tokens go into a set, so appending a token that is already cached leaves the stored set
        // unchanged.
        val deviceTokens = getDeviceTokens(pushTokenType).toMutableSet()
        deviceTokens.addAll(pushTokens)
        preferences.edit().putStringSet(pushTokenType.value, deviceTokens).apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    /**
     * Reads 0 when no deletion time has been stored.
     */
    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0L)
        set(value) {
            preferences.edit().putLong("device_token_last_deleted_at", value).apply()
        }

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        return preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet() ?: emptySet()
    }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        val editor = preferences.edit()
        // Removes the entry for every token type in one editor and leaves the stored deletion time
        // in place.
        for (pushTokenType in PushTokenType.values()) {
            editor.remove(pushTokenType.value)
        }
        editor.apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, pushTokens: Collection<String>) {
        val deviceTokens = getDeviceTokens(pushTokenType).toMutableSet()
        deviceTokens.removeAll(pushTokens.toSet())
        preferences.edit().putStringSet(pushTokenType.value, deviceTokens).apply()
    }
}
