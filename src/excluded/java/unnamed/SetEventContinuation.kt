/*
 * Sends one event to each tracker in AnalyticsTrackers.trackers in order. When a tracker throws,
 * the error is logged and the loop goes on to the next tracker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SetEventContinuation(private val event: TaggedDecoder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (tracker in AnalyticsTrackers.trackers) {
            val exceptionOrNull: Throwable? = runCatching { tracker.track(event) }.exceptionOrNull()
            if (exceptionOrNull != null) {
                Logger4.log(exceptionOrNull)
            }
        }
    }
}
