/*
 * Converts each emitted list of messages into wrappers before passing it downstream, keeping order
 * and size.
 */
package unnamed

import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.flow.FlowCollector

internal class MessageMappingCollector<T>(
    private val collector: FlowCollector<List<SendBirdInteractor.MessageWrapper>>,
    private val sendBird: SendBirdInteractor,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val messages = value as List<BaseMessage>
        val wrappers = messages.map { message ->
            if (message.sender?.userId == sendBird.channelUrl) {
                SendBirdInteractor.ChatMessageCopy(message, sendBird.intent)
            } else {
                SendBirdInteractor.ChatMessage(message, sendBird.intent)
            }
        }
        collector.emit(wrappers)
    }
}
