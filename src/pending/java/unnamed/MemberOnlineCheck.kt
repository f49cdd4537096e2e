/*
 * Turns a Sendbird completion callback into the result of a suspended coroutine, reporting whether
 * one channel member is online. On success it looks up the channel member for the given user and
 * resumes the continuation with ONLINE or OFFLINE. On error it resumes with that exception as a
 * failure.
 */
package unnamed

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.user.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MemberOnlineCheck(
    private val continuation: Continuation<UserOnlineStatus>,
    private val interactor: SendBirdInteractor,
    private val channel: GroupChannel,
    private val userId: String
) : CompletionHandler {

    override fun onResult(sendBirdException: SendbirdException?) {
        if (sendBirdException == null) {
            // Members are matched on the id returned by appendEnvironmentSuffix, not on the raw
            // userId.
            val memberId = interactor.appendEnvironmentSuffix(userId)
            // A user who is not a member and any status other than ONLINE both give OFFLINE.
            if (channel.members.firstOrNull { it.userId == memberId }?.connectionStatus == User.ConnectionStatus.ONLINE) {
                continuation.resume(UserOnlineStatus.ONLINE)
            } else {
                continuation.resume(UserOnlineStatus.OFFLINE)
            }
        } else {
            continuation.resumeWith(Result.failure(sendBirdException))
        }
    }
}
