/*
 * An AuthenticatingCommand whose user id and auth token are always null.
 */
package com.sendbird.android.internal.network.commands.internal

internal class AuthenticatingByApiCommand : AuthenticatingCommand {
    override val userId: String? = null
    override val authToken: String? = null
}
