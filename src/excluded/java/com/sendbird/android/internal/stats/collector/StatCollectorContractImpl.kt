/*
 * Drives one kind of stat collection by forwarding state changes and type filters to a
 * StatRepository and, when asked to send, scheduling a flush on a single named thread after a
 * delay. The flush takes batches from the repository, hands them to onStatFlushed, and reports
 * each outcome back through onStatsSent; with repeat set it keeps going while requests succeed.
 * isFlushing lets at most one flush be scheduled or running at a time, and it is cleared when the
 * flush ends or the state turns DISABLED. destroy shuts the thread down and clears the repository.
 */
package com.sendbird.android.internal.stats.collector

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatConfigType
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.CancelableScheduledExecutorService
import com.sendbird.android.internal.utils.NamedThreadFactory
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonObject
import io.sentry.android.core.COm4
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class StatCollectorContractImpl(
    private val statConfigType: StatConfigType,
    override val repository: StatRepository,
    private val onStatFlushed: (List<BaseStat>) -> Response<JsonObject>,
    private val repeat: Boolean,
) : StatCollectorContract {
    /**
     * Set when a flush is claimed; it is cleared in the worker's finally block or on DISABLED.
     */
    private val isFlushing = AtomicBoolean(false)

    private val dispatcher = CancelableScheduledExecutorService(
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("sc-sw"))
    )

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        repository.clearDisallowedStats(allowedStatTypes)
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig) {
        Logger.dev(">> StatCollectorContractImpl::onStatStatusChanged($statConfigType) stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> {
                // Cancels any scheduled flush and frees the flag so a later state change can
                // schedule again.
                dispatcher.cancelAll(true)
                isFlushing.set(false)
            }
            else -> {}
        }
        repository.onStatStatusChanged(state, config)
    }

    /**
     * Together with getAndSet below, this lock keeps two concurrent callers from both scheduling a
     * flush.
     */
    @Synchronized
    override fun tryToSendStats(
        config: StatConfig,
        allowedStatTypes: Set<StatType>,
        force: Boolean,
        randomDelayMs: Long?,
    ) {
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType).")
        val isSendable = repository.isSendable(config, force)
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType), isFlushing: ${isFlushing.get()}, isSendable: $isSendable")
        if (!isSendable) return
        // Claims the flag in one step, so a call made while a flush is scheduled or running is
        // dropped.
        if (isFlushing.getAndSet(true)) return
        // random delay within the configured range unless a delay is given
        val fixedRandomDelayMs = randomDelayMs ?: run {
            // Picks whole seconds from 0 to requestDelayRangeSec inclusive; e.g. a range of 3
            // yields 0, 1000, 2000 or 3000 ms.
            val randomDelaySec = (0..config.requestDelayRangeSec).random()
            randomDelaySec * 1000L
        }
        Logger.dev("sendStats() sendWorker: ${COm4.isEnabled(dispatcher)}, randomDelayMs: $fixedRandomDelayMs")
        try {
            if (COm4.isEnabled(dispatcher)) {
                dispatcher.schedule({
                    try {
                        // Filtering runs in the worker just before taking, so types disallowed
                        // after scheduling are dropped before sending.
                        repository.clearDisallowedStats(allowedStatTypes)
                        val lowerThreshold = config.lowerThreshold
                        while (true) {
                            val stats = repository.take(config.maxStatCountPerRequest)
                            Logger.dev("sendStats($statConfigType) in worker. stats: ${stats.size}")
                            // Stops when fewer than lowerThreshold stats remain; e.g.
                            // lowerThreshold 5 with 3 cached ends the loop without a request.
                            if (stats.isEmpty() || stats.size < lowerThreshold) {
                                // nothing or not enough to send
                                Logger.dev("sendStats($statConfigType) in worker. no more sendable stats.")
                                break
                            }

                            val response = onStatFlushed(stats)
                            val isSuccess = response is Response.Success

                            val exception = (response as? Response.Failure)?.e
                            // The repository decides what to trim from this outcome, so a failed
                            // batch can stay queued.
                            repository.onStatsSent(stats, exception)

                            // Only one batch is sent per flush unless repeat is set, and any
                            // failure ends the loop instead of retrying at once.
                            if (!isSuccess || !repeat) {
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        Logger.dev(e)
                    } finally {
                        // The flag is freed even if a flush throws, so later calls can schedule
                        // again.
                        isFlushing.set(false)
                    }
                }, fixedRandomDelayMs, TimeUnit.MILLISECONDS)
            }
        } catch (e: Exception) {
        }
    }

    override fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        // Stats are refused whenever COm4.isEnabled(dispatcher) is false.
        if (!COm4.isEnabled(dispatcher)) return false
        return repository.saveStats(state, stat)
    }

    override fun destroy() {
        Logger.dev("destroy($statConfigType)")
        // The worker is stopped before the repository is cleared.
        dispatcher.shutdownNow()
        repository.clearStats()
    }
}
