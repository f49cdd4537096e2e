/*
 * Keeps realtime stats in memory and mirrors them into RealtimeStatPrefs so they can be restored
 * later. Stats land in pendingStats while the collector state is PENDING, and initInBackground
 * also restores stats from prefs into pendingStats. onStatStatusChanged moves pending stats into
 * cachedStats once the state is COLLECT_ONLY or ENABLED, and drops everything on DISABLED. A
 * sender reads batches from the head of cachedStats with take, and onStatsSent trims that many
 * entries from the head, records them in sentStats and rewrites prefs with the rest. sentStats and
 * cachedStats are checked so the same stat is not queued twice, and each list is locked on itself.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.RealtimeStat
import com.sendbird.android.internal.stats.RealtimeStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class RealtimeStatRepository(context: Context) : StatRepository {
    /**
     * Created on first access rather than in the constructor.
     */
    internal val statsPrefs: RealtimeStatPrefs by lazy { RealtimeStatPrefs(context) }

    /**
     * holder for stats collected while the collector is enabled, waiting to be sent.
     */
    private val cachedStats = ArrayList<RealtimeStat>()

    /**
     * holder for stats collected while the collector state is not decided yet.
     */
    private val pendingStats = ArrayList<RealtimeStat>()
    /**
     * Filled by onStatsSent and checked by saveStats and onStatStatusChanged; clearStats does not
     * empty it, so a stat sent once is still refused after a clear.
     */
    private val sentStats = HashSet<BaseStat>() // stats already sent

    /**
     * Empties both in-memory lists and all stored prefs data; this runs on DISABLED and from the
     * contract's destroy.
     */
    override fun clearStats() {
        synchronized(cachedStats) { cachedStats.clear() }
        synchronized(pendingStats) { pendingStats.clear() }
        statsPrefs.clearAll()
    }

    override fun isSendable(config: StatConfig, force: Boolean): Boolean {
        val count = cachedStats.size

        // prerequisites
        val minStatCount = config.minStatCount
        val lowerThreshold = config.lowerThreshold

        Logger.dev("++ RealtimeStatCollector appendStatAsJson. count: $count, minStatCount: $minStatCount, lowerThreshold=$lowerThreshold")

        // too few stats?
        if (count <= lowerThreshold) {
            return false
        }
        // Enough stats alone makes it sendable; e.g. minStatCount 100 and count 120 returns true
        // without checking time.
        var sendable = count >= minStatCount

        // condition 2: enough interval passed since last upload.
        val lastSendAt = statsPrefs.lastSentAt
        // The interval rule applies only once a send has been recorded, so with lastSentAt 0 the
        // count must reach minStatCount. Example: minIntervalSec 60 gives 60000 ms, and if 70000
        // ms have passed, any count above lowerThreshold is enough.
        if (!sendable && lastSendAt > 0) {
            val minInterval = config.minIntervalSec.toLong() * 1000
            val interval = getDeviceTimestamp() - lastSendAt
            Logger.dev("interval: $interval, minInterval: $minInterval")
            if (interval >= minInterval) {
                sendable = true
            }
        }
        return sendable
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) {
            cachedStats.removeAll { !allowedStatTypes.contains(it.type) }
        }
        synchronized(pendingStats) {
            pendingStats.removeAll { !allowedStatTypes.contains(it.type) }
        }
        // Reading the lazy property once gives the synchronized block a single lock object and a
        // single prefs instance to filter.
        val statsPrefs = statsPrefs
        synchronized(statsPrefs) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            // Only allowed types are written back, so the stored copy matches the filtered
            // in-memory lists.
            statsPrefs.setStats(statsPrefs.getStats().filter { allowedStatTypes.contains(it.type) })
        }
    }

    override fun onStatStatusChanged(
        state: StatCollectorManager.State,
        config: StatConfig
    ) {
        Logger.dev(">> RealtimeStatCollector::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> clearStats()
            StatCollectorManager.State.COLLECT_ONLY, StatCollectorManager.State.ENABLED -> {
                // Copies and clears pendingStats under one lock, so a stat added concurrently is
                // either drained now or stays pending for the next change.
                val stats = synchronized(pendingStats) {
                    val pendingStats = pendingStats.toList()
                    this.pendingStats.clear()
                    return@synchronized pendingStats
                }
                for (stat in stats) {
                    // Skips stats already sent or already cached, so restored stats that overlap
                    // the cache are not queued twice.
                    if (synchronized(sentStats) { sentStats.contains(stat) }) continue
                    synchronized(cachedStats) { if (!cachedStats.contains(stat)) cachedStats.add(stat) }
                }
            }
            else -> {}
        }
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> RealtimeStatRepository::onStatsSent(stats: ${stats.size}, e: $e")

        // On failure nothing is trimmed, so the next take returns the same head batch again.
        if (e != null) {
            return
        }

        // need to remove all stats already sent from cachedStats in memory
        val remaining = synchronized(cachedStats) {
            // Assumes the sent stats are the first stats.size entries, as take returns them, and
            // keeps everything after. E.g. with 10 cached and 4 sent, entries 4 to 9 remain; if
            // the cache is now shorter than the batch, subList throws and the cache is emptied.
            val remaining = try {
                cachedStats.subList(stats.size, cachedStats.size).toList()
            } catch (e: Exception) {
                emptyList()
            }
            cachedStats.clear()
            cachedStats.addAll(remaining)
            Logger.dev("sent stats: ${stats.size}, remaining: ${remaining.size}, cached stat count: ${cachedStats.size}")

            return@synchronized remaining
        }

        // remember the sent stats so that saveStats does not store them again
        synchronized(sentStats) { sentStats.addAll(stats) }
        // Feeds the interval rule in isSendable.
        statsPrefs.updateLastSentAt()

        // Prefs are replaced with the remaining list rather than edited, so stored copies of the
        // sent stats are removed.
        statsPrefs.clearStats()
        statsPrefs.setStats(remaining) // save the rest of the cached stats to the prefs
    }

    /**
     * Returns true only when the stat is newly kept; it returns false for non-realtime stats,
     * stats already sent or cached, and the DISABLED state.
     */
    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> RealtimeStatRepository::saveStats(stat: $stat) state: $state")

        if (stat !is RealtimeStat) {
            Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // Duplicates are checked against sent and cached stats only; pendingStats is not searched,
        // so a repeat while PENDING is added again and is filtered out when moved to the cache.
        synchronized(sentStats) {
            // Previously sent
            if (sentStats.contains(stat)) {
                Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) already sent")
                return false
            }
        }
        synchronized(cachedStats) {
            // Previously cached
            if (cachedStats.contains(stat)) {
                Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) already cached")
                return false
            }
        }
        when (state) {
            StatCollectorManager.State.DISABLED ->
                // Stat feature is disabled. There is nothing for us.
                return false
            StatCollectorManager.State.PENDING -> {
                // the state is not decided yet, so hold the stat in pendingStats.
                synchronized(pendingStats) { pendingStats.add(stat) }
                // Pending and cached stats are both written to prefs so initInBackground can
                // restore them.
                statsPrefs.appendStat(stat)
            }
            StatCollectorManager.State.COLLECT_ONLY, StatCollectorManager.State.ENABLED -> {
                synchronized(cachedStats) { cachedStats.add(stat) }
                statsPrefs.appendStat(stat)
            }
        }
        return true
    }

    /**
     * takes at most [count] stats from the head of [cachedStats].
     */
    override fun take(count: Int): List<BaseStat> =
        synchronized(cachedStats) { cachedStats.take(count) }

    /**
     * Everything restored goes to pendingStats, even stats that were cached before, so they reach
     * the cache only on the next onStatStatusChanged.
     */
    override fun initInBackground() {
        // Restore the stats saved in the prefs
        val restoredStats = statsPrefs.getStats()

        // Restore pending stats to the list in memory
        pendingStats.addAll(restoredStats)
    }
}
