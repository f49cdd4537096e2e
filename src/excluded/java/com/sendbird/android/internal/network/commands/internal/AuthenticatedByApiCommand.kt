/*
 * An AuthenticatedCommand whose session key and service list are always null, so equality and
 * hashing treat every instance as the same.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service

internal class AuthenticatedByApiCommand : AuthenticatedCommand {
    override val sessionKey: String? = null
    override val services: List<Service>? = null

    // All values are always null, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AuthenticatedByApiCommand
    }

    /**
     * Constant, to agree with equals.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "AuthenticatedByApiCommand(sessionKey=null, services=null, loginInfo=null)"
}
