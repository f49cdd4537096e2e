/*
 * Function object that calls onSessionClosed on the given SessionHandler.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler

internal object SessionClosedNotifier : (SessionHandler) -> Unit {
    override fun invoke(handler: SessionHandler) {
        handler.onSessionClosed()
    }
}
