/*
 * Bridges a Sendbird completion callback to a coroutine. A non-null exception resumes the
 * continuation with that exception, and null resumes it with Unit.
 */
package unnamed

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SendbirdCompletionAdapter(val continuation: Continuation<Unit>): CompletionHandler {
    override fun onResult(e: SendbirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
