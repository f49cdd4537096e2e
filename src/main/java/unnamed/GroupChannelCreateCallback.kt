package unnamed

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A specialized callback handler for Sendbird group channel creation.
 * This class implements the [GroupChannelCallbackHandler] interface and bridges the callback-based
 * API with Kotlin coroutines.
 *
 * @property continuation The coroutine continuation that will be resumed with either a successful
 *                        channel creation or an exception
 */
class GroupChannelCreateCallback(private val continuation: Continuation<GroupChannel>) :
    GroupChannelCallbackHandler {
    /**
     * Called when the group channel creation operation completes.
     * Either resumes the coroutine with a successfully created channel or an error.
     *
     * @param channel The created [GroupChannel], or null if creation failed
     * @param exception A [SendbirdException] if an error occurred, or null if successful
     */
    override fun onResult(channel: GroupChannel?, exception: SendbirdException?) {
        // An exception wins even when a channel is also present. If both are null, the coroutine
        // resumes with a generic exception so it never stays suspended.
        when {
            // A continuation may be resumed only once, so this handler must not receive a second
            // onResult.
            exception != null -> continuation.resumeWithException(exception)
            channel != null -> continuation.resume(channel)
            else -> continuation.resumeWithException(Exception("null channel after creation"))
        }
    }
}
