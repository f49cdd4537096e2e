// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.network.commands.internal

/**
 * Authentication has started, for this user and token (null when authenticated through the API).
 */
internal interface AuthenticatingCommand {
    val userId: String?
    val authToken: String?
}
