package unnamed

import androidx.compose.foundation.MutationInterruptedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Runs [mutation] on [receiver] while holding the holder's lock. A pending mutation of lower
 * or equal priority is cancelled first; one of higher priority cancels this call.
 */
suspend fun <T, R> mutateWith(
    priority: MutationPriority,
    holder: ValueHolder2,
    mutation: suspend T.() -> R,
    receiver: T
): R = coroutineScope {
    val job = coroutineContext[Job]!!
    val newMutation = ValueHolder2.State2(priority, job)
    // Retries whenever another call replaces pending between the read and compareAndSet.
    while (true) {
        val currentMutation = holder.pending
        val oldMutation = currentMutation.get()
        // Equal priority does not throw, so the newer call replaces the old one.
        if (oldMutation != null && newMutation.priority < oldMutation.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (currentMutation.compareAndSet(oldMutation, newMutation)) {
            oldMutation?.job?.cancel(MutationInterruptedException())
            break
        }
    }
    val mutex = holder.mutex
    // The lock is taken after the old job is cancelled, so this mutation waits for it to release
    // the mutex.
    mutex.lock(null)
    try {
        try {
            receiver.mutation()
        } finally {
            // Clears pending only while it is still this mutation, so a newer caller's state
            // stays.
            holder.pending.compareAndSet(newMutation, null)
        }
    } finally {
        mutex.unlock(null)
    }
}
