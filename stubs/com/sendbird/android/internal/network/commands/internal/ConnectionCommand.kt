// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.network.commands.internal

/**
 * A change of the connection's state, such as an internal disconnect.
 */
internal abstract class ConnectionCommand
