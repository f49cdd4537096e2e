package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

/**
 * Refresh result for a session that can no longer be refreshed; [error] holds the cause.
 */
internal data class SessionRevoked(val error: SendbirdException) : SessionRefreshResult()
