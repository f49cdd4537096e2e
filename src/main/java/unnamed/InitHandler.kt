/*
 * Init callback that ignores failures, so a failed SDK init is never reported.
 */
package unnamed

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

class InitHandler : InitResultHandler {
    override fun onInitFailed(error: SendbirdException) {
        // Do nothing
    }
}
