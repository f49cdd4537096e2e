/*
 * Parses a stored JSON string into a LocalCacheStat only when its "type" field maps to
 * FEATURE_LOCAL_CACHE. Malformed JSON, a missing or unknown type and every other stat type give
 * null.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.parseAsJsonObject

internal fun String.toDailyRecordStat(): LocalCacheStat? {
  val stat = parseAsJsonObject() ?: return null
  when (StatType.from(stat.getStringOrNull("type"))) {
    StatType.WS_CONNECT,
    StatType.API_RESULT,
    StatType.NOTIFICATION_STATS,
    StatType.FEATURE_LOCAL_CACHE_EVENT -> return null
    StatType.FEATURE_LOCAL_CACHE -> {
      try {
        return GsonHolder.gson.fromJson(LocalCacheStat::class.java, this)
      } catch (e: Exception) {
        // A parse failure is logged and then falls through to the null return below.
        Logger.d(e)
      }
    }
    null -> return null
  }
  return null
}
