package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * does the following:
 * * creates a new session from the job of the current scope and the value returned by [block]
 * * stores it in [mutexRef], then cancels the job of the previous session and awaits its termination
 * * runs [session] with the value of the new session
 * * clears [mutexRef] if it still holds the new session and returns the result of [session]
 */
internal suspend fun <T, R> withSessionCancellingPrevious(
    mutexRef: AtomicReference<PreviousJob<T>?>,
    block: (CoroutineScope) -> T,
    session: suspend (T) -> R,
): R =
    coroutineScope {
        // Cancelling this job from a later call ends the session and anything launched in the
        // scope given to block.
        val newJob = coroutineContext.job
        val blockResult = block(this)
        val newSession = PreviousJob(newJob, blockResult)
        // Published before the previous job is joined, so a newer call can cancel this session
        // even while it waits.
        mutexRef.getAndSet(newSession)?.let { previous ->
            // cancel and await termination of the job of the previous session
            previous.job.cancelAndJoin()
        }

        try {
            session(blockResult)
        } finally {
            // clear the reference only while it still holds this session
            while (!mutexRef.compareAndSet(newSession, null) && mutexRef.get() === newSession) Unit
        }
    }
