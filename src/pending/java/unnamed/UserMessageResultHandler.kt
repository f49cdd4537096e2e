/*
 * Turns a Sendbird send callback into the result of a suspended continuation. An exception resumes
 * it with failure, and a message resumes it with a ChatMessageCopy bound to the interactor's
 * dispatcher. A null message with no exception also resumes with failure. Each resume happens only
 * when ClassNames.isActive returns true for the delegate's context; otherwise the outcome is
 * dropped.
 */
package unnamed

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.UserMessage

class UserMessageResultHandler(
    private val continuation: Ie2<Any?>,
    private val sendBirdInteractor: SendBirdInteractor
) : UserMessageHandler {
    override fun onResult(message: UserMessage?, e: SendbirdException?) {
        val target = continuation
        val delegate = target.delegate
        if (e != null) {
            if (ClassNames.isActive(delegate.context)) {
                target.resumeWith(Result.failure(e))
            }
        } else if (ClassNames.isActive(delegate.context)) {
            if (message != null) {
                target.resumeWith(Result.success(SendBirdInteractor.ChatMessageCopy(message, sendBirdInteractor.dispatcher)))
            } else {
                target.resumeWith(Result.failure(Exception("null message after success sending")))
            }
        }
    }
}
