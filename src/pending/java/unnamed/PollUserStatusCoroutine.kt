/*
 * Polls a user's online status until the scope is cancelled. A UserStatusFlow is started on a
 * rendezvous channel, and then each loop sends one refresh request and waits
 * SendBirdInteractor.TIMEOUT.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive

/**
 * Coroutine that periodically polls user status
 */
suspend fun CoroutineScope.pollUserStatus(
    mainThreadDispatcher: CoroutineDispatcher,
    sendBirdInteractor: SendBirdInteractor,
    destinationId: String,
    userInfo: UserInfo
) {
    val refreshRequests: Channel<Unit> = Channel(Channel.RENDEZVOUS)
    UserStatusFlow(refreshRequests.receiveAsFlow(), sendBirdInteractor, destinationId, userInfo)
        .cancelPreviousFlowAndCollectLatest(this, mainThreadDispatcher)

    while (isActive) {
        // On a rendezvous channel, send suspends until the flow's collector receives the request.
        refreshRequests.send(Unit)
        delay(SendBirdInteractor.TIMEOUT.inWholeMilliseconds)
    }
}
