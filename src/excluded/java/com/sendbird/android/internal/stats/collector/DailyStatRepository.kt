/*
 * Persists daily record stats as string entries in DailyRecordStatPrefs, next to one last-sent
 * timestamp entry, with no in-memory copy. A record is upserted whenever collection is not
 * disabled. take and isSendable ignore keys that start with today's yyyyMMdd date, so only earlier
 * days are offered. A successful send advances the timestamp and overwrites the sent entries, and
 * isSendable then waits out minIntervalSec before the next send.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DailyRecordStat
import com.sendbird.android.internal.stats.DailyRecordStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.toDailyRecordStat
import com.sendbird.android.internal.utils.deviceTimestamp
import com.sendbird.android.internal.utils.toDateString

internal class DailyStatRepository(context: Context) : StatRepository {
    internal val dailyRecordStatPrefs: DailyRecordStatPrefs by lazy { DailyRecordStatPrefs(context) }

    override fun initInBackground() {
        // no-op
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        dailyRecordStatPrefs.apply {
            synchronized(this) {
                Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
                // Keeps the timestamp entry and each entry whose string value parses to an allowed
                // type. A non-string value, or one that does not parse, yields a null type, which
                // is never in the set, so that entry is removed.
                val disallowedKeys = preferences.all.filterNot {
                    it.key == "PREFERENCE_KEY_LAST_SENT_AT" ||
                        (it.value as? String)?.toDailyRecordStat()?.type in allowedStatTypes
                }.keys

                preferences.edit().apply {
                    disallowedKeys.forEach {
                        remove(it)
                    }
                }.apply()
            }
        }
    }

    override fun saveStats(state: State, stat: BaseStat): Boolean {
        Logger.dev(">> DailyStatRepository::saveStats(stat: $stat) state: $state")

        if (stat !is DailyRecordStat) {
            Logger.dev(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // PENDING, ENABLED and COLLECT_ONLY all upsert the record right away. Only DISABLED
        // rejects it, and then nothing is written.
        when (state) {
            State.DISABLED -> return false
            State.PENDING -> dailyRecordStatPrefs.upsert(stat)
            State.ENABLED,
            State.COLLECT_ONLY,
            -> dailyRecordStatPrefs.upsert(stat)
        }

        return true
    }

    override fun take(n: Int): List<BaseStat> {
        // Keys are filtered before parsing, so today's records are held back. If the date string
        // is null, the fallback makes each key compare startsWith against itself, which excludes
        // every key.
        return dailyRecordStatPrefs.let { prefs ->
            val keys = prefs.preferences.all.keys.filterNot { key ->
                key == "PREFERENCE_KEY_LAST_SENT_AT" ||
                    key.startsWith(deviceTimestamp.toDateString(format = "yyyyMMdd") ?: key)
            }

            // Missing or unparsable values are dropped before take(n), so n limits parsed records,
            // not keys.
            keys.mapNotNull { key ->
                prefs.preferences.getString(key, null)?.toDailyRecordStat()
            }.take(n)
        }
    }

    override fun isSendable(config: StatConfig, fromAuth: Boolean): Boolean {
        // Seconds become milliseconds to match the timestamp difference below; for example,
        // minIntervalSec 60 gives 60000.
        val minimumInterval = config.minIntervalSec * 1000
        // Uses the same key rule as take but counts keys without parsing them. fromAuth plays no
        // part in this repository.
        val recordedStatsCount = dailyRecordStatPrefs.preferences.all.keys.count { key ->
            key != "PREFERENCE_KEY_LAST_SENT_AT" &&
                !key.startsWith(deviceTimestamp.toDateString(format = "yyyyMMdd") ?: key)
        }

        Logger.dev("isSendable() count: $recordedStatsCount")

        if (recordedStatsCount <= 0) return false

        // With no stored value, the default 0 makes the interval the whole device timestamp, so
        // the first send is gated only by the record count.
        val lastSentAt = dailyRecordStatPrefs.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)
        val currentTimeStamp = deviceTimestamp
        val interval = currentTimeStamp - lastSentAt

        Logger.dev("isSendable() interval: $interval, count: $recordedStatsCount, minimum interval: $minimumInterval")

        return interval >= minimumInterval
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e")

        // On failure nothing changes, so the records and the last-sent time stay for the next
        // attempt.
        if (e == null) {
            dailyRecordStatPrefs.apply {
                val currentTimeStamp = deviceTimestamp
                synchronized(this) {
                    Logger.d("DailyStats updateLastSentAt()")
                    // The timestamp only moves forward: a device clock behind the stored value
                    // leaves it unchanged.
                    if (preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L) < currentTimeStamp) {
                        preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", currentTimeStamp).apply()
                    }
                }
            }
            dailyRecordStatPrefs.apply {
                synchronized(this) {
                    // sent records keep their key and are marked as deleted
                    val sentKeys = stats.filterIsInstance<DailyRecordStat>().map { it.key }.toSet()
                    preferences.edit().apply {
                        sentKeys.forEach {
                            putString(it, "deleted")
                        }
                    }.apply()
                }
            }
        }
    }

    override fun onStatStatusChanged(state: State, config: StatConfig) {
        Logger.dev(">> DailyStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            // Disabling wipes the whole store, including the last-sent timestamp.
            State.DISABLED -> clearStats()
            State.PENDING,
            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                // no-op
            }
        }
    }

    override fun clearStats() {
        dailyRecordStatPrefs.apply {
            synchronized(this) {
                preferences.edit().clear().apply()
            }
        }
    }
}
