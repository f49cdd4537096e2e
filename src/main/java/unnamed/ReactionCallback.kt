/*
 * Adapts a reaction handler to a coroutine. When the result arrives, it resumes the suspended
 * caller once, either normally or with the error.
 */
package unnamed

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.message.ReactionEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ReactionCallback constructor(
    val continuation: Continuation<Unit>,
) : ReactionHandler {
    override fun onResult(
        event: ReactionEvent?,
        e: SendbirdException?,
    ) {
        // The event is ignored; only the presence of an exception decides the outcome.
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
