/*
 * Hands the event to each tracker, logging failures without stopping the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.log(event: AnalyticsEvent) {
    trackers.forEach {
        val result = kotlin.runCatching { it.setListener(event) }
        result.exceptionOrNull()?.let(Logger::error)
    }
}
