/*
 * Keeps one user's current session key and its services, and decides by service weight whether an
 * incoming key may replace it. A replacement happens under the object's own monitor and is written
 * to the shared SessionKeyPrefs under userId, so the in-memory key and the stored key change
 * together. The getters read the field without taking that lock.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    private val sessionKeyPrefs: SessionKeyPrefs,
) {
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        // A return inside this block leaves setSessionKey directly, and the lock is released on
        // the way out.
        return synchronized(this@Session) {
            Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
            val currentSessionKeyInfo = this.sessionKeyInfo
            if (currentSessionKeyInfo != null) {
                // A key whose services outrank the new ones is kept.
                val newMaxWeight = sessionKeyInfo.services.maxOfOrNull { it.weight }
                // The new key is refused only when the current highest weight is strictly greater.
                // For example, a current max of 3 against a new max of 2 returns false, while 2
                // against 2 replaces the key. If either list is empty, maxOfOrNull gives null and
                // the new key is accepted.
                if (newMaxWeight != null && currentSessionKeyInfo.services.maxOfOrNull { it.weight }?.let { it > newMaxWeight } == true) {
                    Logger.d("Current service priority is higher than new one. Skip setting session key.")
                    return false
                }
            }

            this.sessionKeyInfo = sessionKeyInfo
            this.sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
            return true
        }
    }

    /**
     * Equality and hash include the mutable key info, so both change after a successful
     * setSessionKey.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false

        if (userId != other.userId) return false
        if (sessionKeyInfo != other.sessionKeyInfo) return false
        if (sessionKeyPrefs != other.sessionKeyPrefs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (sessionKeyInfo?.hashCode() ?: 0)
        result = 31 * result + sessionKeyPrefs.hashCode()
        return result
    }

    override fun toString(): String {
        return "Session(userId=$userId, sessionKeyInfo=$sessionKeyInfo, sessionKeyPrefs=$sessionKeyPrefs)"
    }

    internal fun getSessionKey(): String? {
        return sessionKeyInfo?.sessionKey
    }

    internal fun getServices(): List<Service> {
        return sessionKeyInfo?.services ?: emptyList()
    }
}
