// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.network.commands

/**
 * A command raised inside the SDK (foreground, network connected), not received from the server.
 */
internal interface InternalCommand
