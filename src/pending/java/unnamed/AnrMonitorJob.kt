/*
 * Watches for main-thread stalls. Each round posts a task holding a fresh deferred to the main
 * handler, then waits at most 1000 ms for that deferred. Rounds repeat while the scope stays
 * active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

object AnrMonitorJob {
    suspend fun monitor(scope: CoroutineScope) {
        while (scope.isActive) {
            val deferred = PrebookingUtils.create()

            AppScope.mainHandler.post(MainThreadTask(0, deferred))

            // runCatching keeps the loop running, and only a timeout leads to a report. Other
            // exceptions are dropped.
            val result = runCatching {
                withTimeout(1000){
                    StallProbe(deferred).run()

                }
            }.exceptionOrNull()

            // 超时则上报主线程堆栈
            if (result is TimeoutCancellationException) {
                DefaultInstanceHolder.delegate.profileState.reportStackTrace(
                    AppScope.mainLooper.thread.stackTrace
                )
            }

            // 延迟1秒进行下一次探测
            delay(1000)
        }
    }
}
