package unnamed

import com.sendbird.android.message.BaseMessage
import kotlin.coroutines.suspendCoroutine

/** Adds a reaction to [message] in the group channel of [channel] and waits for the result. */
internal suspend fun setMessageSeen(
    interactor: SendBirdInteractor,
    channel: Conversation.Channel,
    message: BaseMessage,
) {
    // Suspends until ReactionCallback resumes once, with Unit or the reported exception.
    suspendCoroutine<Unit> { continuation ->
        interactor.groupChannel(channel).addReaction(message, ReactionCallback(continuation))
    }
}
