package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder

/**
 * [SharedPreferences] wrapper that maintains the [DailyRecordStat]s.
 *
 * @param context required to operate preference
 */
internal class DailyRecordStatPrefs(context: Context) {
  internal val preferences: SharedPreferences by lazy {
    context.getSharedPreferences("com.sendbird.sdk.messaging.daily_record_stats_preference", Context.MODE_PRIVATE)
  }

  @Synchronized
  internal fun upsert(stat: DailyRecordStat) {
    val key = stat.key
    // a stored value of "deleted" marks the stat as deleted, so it is not re-created
    val oldStat = preferences.getString(key, null)?.let {
      if (it == "deleted") return
      it.toDailyRecordStat()
    }
    // Merges into the stored record when it parses. Otherwise, including when the stored JSON is
    // unreadable, the incoming stat replaces it.
    val newStat = oldStat?.update(stat) ?: stat
    preferences.edit().putString(stat.key, GsonHolder.gson.toJson(newStat)).apply()
  }
}
