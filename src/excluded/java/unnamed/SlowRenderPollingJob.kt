/*
 * Flushes frame stats for every listener registered with FrameMetricsCollector once a second,
 * starting after a one-second wait, until the scope is no longer active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun pollSlowRender(scope: CoroutineScope) {
    if (!scope.isActive) return
    delay(1000)
    while (true) {
        FrameMetricsCollector.listeners.values.forEach { listener ->
            FrameMetricsCollector.flushFrameStats(listener)
        }
        if (!scope.isActive) return
        delay(1000)
    }
}
