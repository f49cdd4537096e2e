// Stand-in for the chat SDK (com.sendbird.android), which no registry serves; only what the
// first-commit chat SDK files in the build use.
package com.sendbird.android.internal.network.session

/**
 * How a session refresh ended: SessionRefreshed, SessionRevoked or SessionRefreshError.
 */
internal sealed class SessionRefreshResult
