/*
 * Buffers default stats in two in-memory lists and mirrors them in DefaultStatPrefs. A stat saved
 * while PENDING goes to the pending list, and one saved while ENABLED or COLLECT_ONLY goes to the
 * cache; both are appended to prefs. A switch to ENABLED or COLLECT_ONLY moves pending stats into
 * the cache, and initInBackground loads stored stats as pending. take reads the front of the
 * cache, isSendable judges its size, and onStatsSent drops the sent prefix and rewrites prefs with
 * the rest.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DefaultStat
import com.sendbird.android.internal.stats.DefaultStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.deviceTimestamp

internal class DefaultStatRepository(context: Context) : StatRepository {
    /**
     * Each list is guarded by its own monitor. Code that touches both takes the two locks one
     * after the other, never nested.
     */
    private val cachedDefaultStats = mutableListOf<DefaultStat>()
    private val pendingDefaultStats = mutableListOf<DefaultStat>()
    internal val defaultStatPrefs: DefaultStatPrefs by lazy { DefaultStatPrefs(context) }

    override fun initInBackground() {
        pendingDefaultStats.addAll(defaultStatPrefs.stats)
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        // The three stores are filtered separately, with no lock spanning all of them.
        synchronized(cachedDefaultStats) { cachedDefaultStats.removeAll { it.type !in allowedStatTypes } }
        synchronized(pendingDefaultStats) { pendingDefaultStats.removeAll { it.type !in allowedStatTypes } }
        defaultStatPrefs.apply {
            synchronized(this) {
                Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
                stats = stats.filter { stat ->
                    stat.type in allowedStatTypes
                }
            }
        }
    }

    override fun saveStats(state: State, stat: BaseStat): Boolean {
        Logger.dev(">> DefaultStatRepository::saveStats(stat: $stat) state: $state")

        if (stat !is DefaultStat) {
            Logger.dev(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        when (state) {
            State.DISABLED -> return false
            State.PENDING -> {
                synchronized(pendingDefaultStats) {
                    pendingDefaultStats.add(stat)
                }
                defaultStatPrefs.appendStat(stat)
            }
            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats.add(stat)
                }
                defaultStatPrefs.appendStat(stat)
            }
        }

        return true
    }

    /**
     * Returns a snapshot of the oldest n cached stats. onStatsSent relies on the sent stats being
     * this front part of the list.
     */
    override fun take(n: Int): List<BaseStat> = synchronized(cachedDefaultStats) { cachedDefaultStats.take(n) }

    override fun isSendable(config: StatConfig, fromAuth: Boolean): Boolean {
        val count = cachedDefaultStats.size
        val lowerThreshold = config.lowerThreshold

        Logger.dev("++ DefaultStatRepository appendStatAsJson. count: $count lowerThreshold=$lowerThreshold, fromAuth=$fromAuth")

        // Needs strictly more than lowerThreshold stats; for example, a threshold of 10 rejects 10
        // and admits 11.
        if (count <= lowerThreshold) {
            return false
        }

        // With minStatCount 15 and a lower threshold, counts 15, 20 and 40 pass while 16 or 30
        // fail. A negative minStatCount blocks every non-auth send.
        if (!fromAuth) {
            val minStatCount = config.minStatCount
            if (minStatCount < 0) return false
            // sendable when the minimum count is hit exactly or on every multiple of 20
            if (count != minStatCount && count.mod(20) != 0) return false
        } else {
            // On auth the count rule is skipped, and only the time since the stored lastSentAt, in
            // milliseconds, must reach minIntervalSec.
            val lastSentAt = defaultStatPrefs.lastSentAt
            val minInterval = config.minIntervalSec * 1000
            val currentTimeStamp = deviceTimestamp
            val interval = currentTimeStamp - lastSentAt

            Logger.dev("++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $interval, minInterval: $minInterval")

            if (interval < minInterval) {
                return false
            }
        }

        return true
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DefaultStatRepository::onStatsSent(stats: ${stats.size}, e: $e")

        // A failed send leaves the cache and prefs untouched, so the same stats are offered again.
        if (e == null) {
            val remaining = synchronized(cachedDefaultStats) {
                val remaining = try {
                    // Drops as many leading stats as were sent; for example, 30 cached and 20 sent
                    // leave the last 10. If more were reported sent than are cached, subList
                    // throws and the cache ends up empty.
                    cachedDefaultStats.subList(stats.size, cachedDefaultStats.size).toList()
                } catch (e: Exception) {
                    emptyList()
                }
                cachedDefaultStats.clear()
                cachedDefaultStats.addAll(remaining)
                Logger.dev("sent stats: ${stats.size}, remaining: ${remaining.size}, cached stat count: ${cachedDefaultStats.size}")
                return@synchronized remaining
            }

            // After updateLastSentAt and clearStats, the stored list is set to exactly the
            // remaining cached stats instead of being trimmed.
            defaultStatPrefs.apply {
                updateLastSentAt()
                clearStats()
                this.stats = remaining
            }
        }
    }

    override fun onStatStatusChanged(state: State, config: StatConfig) {
        Logger.dev(">> DefaultStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            State.DISABLED -> {
                clearStats()
            }
            State.PENDING -> {
                // no-op
            }
            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                // The pending list is copied and cleared under its lock, then added to the cache.
                // Pending stats are already in prefs, so prefs are not written again.
                val statList = synchronized(pendingDefaultStats) { pendingDefaultStats.toList().also { pendingDefaultStats.clear() } }
                synchronized(cachedDefaultStats) { cachedDefaultStats.addAll(statList) }
            }
        }
    }

    /**
     * Empties both lists and the stored copy. onStatStatusChanged calls it on DISABLED.
     */
    override fun clearStats() {
        synchronized(cachedDefaultStats) { cachedDefaultStats.clear() }
        synchronized(pendingDefaultStats) { pendingDefaultStats.clear() }
        defaultStatPrefs.clearAll()
    }
}
