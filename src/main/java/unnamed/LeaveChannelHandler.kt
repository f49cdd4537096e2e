/*
 * Bridges the SDK completion callback into a suspended coroutine: a non-null error resumes it with
 * that exception, otherwise it resumes with Unit, and a continuation may be resumed only once.
 */
package unnamed

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LeaveChannelHandler(
        val continuation: Continuation<Unit>) : CompletionHandler {
    override fun onResult(e: SendbirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
