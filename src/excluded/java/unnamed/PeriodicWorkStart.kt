/*
 * Runs a repeating export cycle for as long as the calling coroutine stays active. Each cycle
 * waits one interval, then exports the stored batches of traces, logs and metrics in parallel
 * child coroutines. The same interval also bounds each pass through withTimeout. Any failure,
 * including the timeout, is logged and the loop goes on. Preferences are read again inside every
 * child, so a signal type that is null at that moment is skipped for that pass.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class PeriodicWorkStart(private val periodicWork: TimeoutHolder) {
    suspend fun start() {
        while (currentCoroutineContext().isActive) {
            delay(TimeoutHolder.Companion.interval)
            // runCatching also catches the cancellation raised by the timeout. A cancelled parent
            // is then stopped by the isActive check rather than here.
            runCatching {
                withTimeout(TimeoutHolder.Companion.interval) {
                    coroutineScope {
                        launch {
                            val preferences = periodicWork.preferences
                            val traces = preferences.traces
                            if (traces != null) {
                                traces.delegate.exportStoredBatch(preferences.timeout, TimeUnit.MILLISECONDS)
                            }
                        }
                        launch {
                            val preferences = periodicWork.preferences
                            val logs = preferences.logs
                            if (logs != null) {
                                logs.delegate.exportStoredBatch(preferences.timeout, TimeUnit.MILLISECONDS)
                            }
                        }
                        launch {
                            val preferences = periodicWork.preferences
                            val metrics = preferences.metrics
                            if (metrics != null) {
                                metrics.delegate.exportStoredBatch(preferences.timeout, TimeUnit.MILLISECONDS)
                            }
                        }
                    }
                }
            }.getOrElse { error ->
                AppLogger.error(error, "Error while exporting signals from disk.")
            }
        }
    }
}
