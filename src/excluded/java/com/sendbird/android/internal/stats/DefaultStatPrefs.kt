/*
 * Persists default stats in a private SharedPreferences file as a set of JSON strings, together
 * with a stat count and the last sent time. appendStat and the stats getter both go through Gson,
 * and the getter picks the concrete class from each entry's "type" field. setStats and clearStats
 * replace or empty the set and reset the count to match.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.getDeviceTimestamp
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.parseAsJsonObject

/**
 * [SharedPreferences] wrapper that maintains the default stats.
 *
 * @param context required to operate preference
 */
internal class DefaultStatPrefs(context: Context) {
  private val preferences: SharedPreferences by lazy {
    context.getSharedPreferences("com.sendbird.sdk.messaging.default_stats_preference", Context.MODE_PRIVATE)
  }

  internal fun updateLastSentAt(now: Long = getDeviceTimestamp()) {
    synchronized(this) {
      Logger.d("updateLastSentAt()")
      // The contains check is needed because lastSentAt falls back to the current device time when
      // the key is missing, so the comparison alone could skip the first write. After that the
      // stored value only moves forward: with 1000 stored, now 2000 writes 2000, while now 500
      // leaves 1000.
      if (!preferences.contains("PREFERENCE_KEY_LAST_SENT_AT") || lastSentAt < now) {
        preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", now).apply()
      }
    }
  }

  @Synchronized
  internal fun appendStat(stat: DefaultStat) {
    Logger.d("appendStat(stat: $stat)")
    // Rewrites the whole set from the parsed stats. Entries that fail to parse, or whose type the
    // getter maps to null, are dropped on each append, and identical JSON strings collapse into
    // one entry.
    val newStats = stats + stat
    // The count grows from the stored number rather than from the set size, so after dropped or
    // duplicate entries it can differ from the number of stored stats.
    val newStatCount = preferences.getInt("PREFERENCE_KEY_STAT_COUNT", 0) + 1
    preferences.edit().apply {
      putStringSet("PREFERENCE_KEY_STATS", newStats.mapNotNull { GsonHolder.gson.toJson(it) }.toSet())
      putInt("PREFERENCE_KEY_STAT_COUNT", newStatCount)
    }.apply()
  }

  @Synchronized
  internal fun clearAll() {
    Logger.d("clearAll()")
    preferences.edit().clear().apply()
  }

  @Synchronized
  internal fun clearStats() {
    Logger.d("clearStats()")
    preferences.edit().apply {
      remove("PREFERENCE_KEY_STATS")
      putInt("PREFERENCE_KEY_STAT_COUNT", 0)
    }.apply()
  }

  internal val lastSentAt: Long
    get() = preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", getDeviceTimestamp())

  internal val stats: ArrayList<DefaultStat>
    get() {
      return preferences.getStringSet("PREFERENCE_KEY_STATS", mutableSetOf())?.toList()?.mapNotNull {
        val json = it.parseAsJsonObject() ?: return@mapNotNull null
        when (StatType.from(json.getStringOrNull("type"))) {
          StatType.API_RESULT -> {
            try {
              GsonHolder.gson.fromJson(ApiResultStat::class.java, it)
            } catch (e: Exception) {
              Logger.d(e)
              null
            }
          }
          StatType.WS_CONNECT -> {
            try {
              GsonHolder.gson.fromJson(WebSocketConnectionStat::class.java, it)
            } catch (e: Exception) {
              Logger.d(e)
              null
            }
          }
          StatType.FEATURE_LOCAL_CACHE_EVENT -> {
            try {
              GsonHolder.gson.fromJson(LocalCacheEventStat::class.java, it)
            } catch (e: Exception) {
              Logger.d(e)
              null
            }
          }
          StatType.NOTIFICATION_STATS -> null
          StatType.FEATURE_LOCAL_CACHE -> null
          null -> null
        }
      }.orEmpty().toCollection(ArrayList())
    }

  @Synchronized
  internal fun setStats(stats: List<DefaultStat>) {
    preferences.edit().apply {
      putStringSet("PREFERENCE_KEY_STATS", stats.map { GsonHolder.gson.toJson(it) }.toSet())
      putInt("PREFERENCE_KEY_STAT_COUNT", stats.size)
    }.apply()
  }
}
