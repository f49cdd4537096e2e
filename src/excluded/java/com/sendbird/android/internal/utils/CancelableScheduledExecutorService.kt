/*
 * Wraps a scheduled executor so that it can be used both as the cancelable executor parent and as
 * a ScheduledExecutorService. Every ScheduledExecutorService call goes to the wrapped service.
 * Only the Callable schedule overload also records its future in the inherited futures collection.
 * The Runnable schedule, fixed-rate and fixed-delay calls pass straight through and are not
 * recorded.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class CancelableScheduledExecutorService(scheduledExecutorService: ScheduledExecutorService) :
    CancelableExecutorService(scheduledExecutorService), ScheduledExecutorService by scheduledExecutorService {

    /**
     * Kept as a typed field because the constructor parameter is otherwise only handed to the
     * supertypes.
     */
    private val scheduledExecutorService = scheduledExecutorService

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
        return scheduledExecutorService.schedule(command, delay, unit)
    }

    override fun <V : Any?> schedule(
        callable: Callable<V>,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<V>? {
        Logger.dev("submit callable: $callable")
        // Returns null when the inherited executorService is not a ScheduledExecutorService. The
        // future is added under the futures lock so that concurrent scheduling does not corrupt
        // the collection.
        return (executorService as? ScheduledExecutorService)?.schedule(callable, delay, unit)?.also { future ->
            synchronized(futures) {
                futures += future
            }
        }
    }

    override fun scheduleAtFixedRate(
        command: Runnable,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        return scheduledExecutorService.scheduleAtFixedRate(command, initialDelay, period, unit)
    }

    override fun scheduleWithFixedDelay(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        return scheduledExecutorService.scheduleWithFixedDelay(command, initialDelay, delay, unit)
    }
}
