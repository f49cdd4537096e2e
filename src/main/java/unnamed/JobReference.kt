// Written from its callers: IntercomIntegration (launchReplacing over PassengerJobScope's support channels job);
// JobReference is the name IntercomIntegration, TokenizeCardInteractor, UpdateEmailHandler, PassengerRepository and
// LoadJobEffect give JobSlot (a job kept in its owner's property).
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The name most callers give JobSlot. */
typealias JobReference = JobSlot

/**
 * Runs block in this scope in place of the job kept in jobReference, which is cancelled if it still runs; a failure
 * goes to onError, a result is dropped.
 */
fun <T> CoroutineScope.launchReplacing(
    onError: (Throwable) -> Unit,
    jobReference: JobReference,
    block: suspend CoroutineScope.() -> T,
) = jobReference.replace { launchReporting({ result: kotlin.Result<T> -> result.onFailure(onError) }, block) }
