/*
 * Turns each Unit from the source flow into one UserStatus. It gets the user's group channel,
 * refreshes it, and emits the status that MemberOnlineCheck hands back through the suspended
 * continuation.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow class for polling user online status
 */
class UserStatusFlow(
    private val sourceFlow: Flow<Unit>,
    private val sendBirdInteractor: SendBirdInteractor,
    private val destinationId: String,
    private val userInfo: UserInfo
) : Flow<UserStatus> {

    override suspend fun collect(collector: FlowCollector<UserStatus>) {
        sourceFlow.collect {
            val channel = sendBirdInteractor.toGroupChannel(userInfo)
            // Collection stays suspended here until the continuation is resumed.
            val status = suspendCoroutine<UserStatus> { asyncCall ->
                channel.refresh(MemberOnlineCheck(asyncCall, sendBirdInteractor, channel, destinationId))
            }
            collector.emit(status)
        }
    }
}
