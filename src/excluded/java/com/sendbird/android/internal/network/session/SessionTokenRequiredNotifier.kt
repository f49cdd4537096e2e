/*
 * Function object that calls onSessionTokenRequired on whatever SessionHandler it is given.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler

internal class SessionTokenRequiredNotifier : (SessionHandler) -> Unit {
    override fun invoke(handler: SessionHandler) {
        handler.onSessionTokenRequired()
    }
}
