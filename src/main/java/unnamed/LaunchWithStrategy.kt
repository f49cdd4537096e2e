package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KMutableProperty0

/**
 * Written from its callers (IdentificationInteractor, ConfirmVerificationInteractor,
 * LocationResolveInteractor, VariationsInteractor): no file of the first commit holds it. The job
 * a repeated request keeps in its owner's property (or, for VariationsInteractor, under its key in a
 * map, read and written through the two functions): a new one starts only once the last has ended.
 */
class JobSlot(private val read: () -> Job?, private val write: (Job) -> Unit) {
    constructor(job: KMutableProperty0<Job>) : this(job::get, job::set)

    fun startIfIdle(start: () -> Job) {
        if (read()?.isActive == true) return
        write(start())
    }

    /** Cancels the slot's job, if it still runs, and keeps the one that start gives. */
    fun replace(start: () -> Job) {
        read()?.cancel()
        write(start())
    }
}

/** Written from its callers (JobSlot's owners): no file of the first commit holds it. */
object Jobs {
    /** An ended job: the slot of a request not started yet. */
    val EMPTY: Job = Job().apply { complete() }
}

/**
 * Written from its callers (see JobSlot): runs block in the scope unless the slot's job still
 * runs, and hands its result or failure to callback, if any. A cancelled block reports nothing.
 */
fun <T> CoroutineScope.launchWithStrategy(
    callback: ((kotlin.Result<T>) -> Unit)?,
    slot: JobSlot,
    block: suspend CoroutineScope.() -> T,
) {
    slot.startIfIdle { launchReporting(callback, block) }
}

/** Runs block in the scope and hands its result or failure to callback, if any. A cancelled block reports nothing. */
fun <T> CoroutineScope.launchReporting(
    callback: ((kotlin.Result<T>) -> Unit)?,
    block: suspend CoroutineScope.() -> T,
): Job = launch {
    val result = try {
        kotlin.Result.success(block())
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Throwable) {
        kotlin.Result.failure(failure)
    }
    callback?.invoke(result)
}
