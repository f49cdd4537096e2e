/*
 * Refresh outcome holding the SendbirdException that stopped a session refresh. Its equality and
 * hash depend on that error alone, so two such results match exactly when their errors are equal.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

internal class SessionRefreshError(val error: SendbirdException) : SessionRefreshResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionRefreshError) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "SessionRefreshError(error=$error)"
    }
}
