/*
 * Holds the thresholds one stat config type uses when its collector decides to upload, with
 * defaults overwritten in place by server values. Fields can be read anywhere in the module but
 * change only through mergeFromApi, which copies all five values from another instance. equals and
 * hashCode use those same five values, so two configs with identical thresholds compare equal.
 */
package com.sendbird.android.internal.stats

import android.annotation.SuppressLint

import java.util.concurrent.TimeUnit

/**
 * Defaults are at least 100 stats, at most 1000 per request, a lower threshold of 10, at least
 * 10800 s between uploads and a 180 s delay range.
 */
@SuppressLint("KotlinNullnessAnnotation")
internal class StatConfig(
    minStatCount: Int = 100,
    maxStatCountPerRequest: Int = 1000,
    lowerThreshold: Int = 10,
    minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
    requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3),
) {
    internal var minStatCount = minStatCount
        private set

    internal var minIntervalSec = minIntervalSec
        private set

    internal var maxStatCountPerRequest = maxStatCountPerRequest
        private set

    internal var lowerThreshold = lowerThreshold
        private set

    internal var requestDelayRangeSec = requestDelayRangeSec
        private set

    /**
     * Every field is replaced, so no default survives a merge.
     */
    internal fun mergeFromApi(other: StatConfig) {
        minStatCount = other.minStatCount
        minIntervalSec = other.minIntervalSec
        maxStatCountPerRequest = other.maxStatCountPerRequest
        lowerThreshold = other.lowerThreshold
        requestDelayRangeSec = other.requestDelayRangeSec
    }

    override fun toString(): String {
        return "StatConfig(" +
            "minStatCount=$minStatCount, " +
            "minIntervalSec=$minIntervalSec, " +
            "maxStatCountPerRequest=$maxStatCountPerRequest, " +
            "lowerThreshold=$lowerThreshold, " +
            "requestDelayRangeSec=$requestDelayRangeSec" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatConfig) return false

        if (minStatCount != other.minStatCount) return false
        if (minIntervalSec != other.minIntervalSec) return false
        if (maxStatCountPerRequest != other.maxStatCountPerRequest) return false
        if (lowerThreshold != other.lowerThreshold) return false
        return requestDelayRangeSec == other.requestDelayRangeSec
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, with the Long fields contributing
     * through hashCode.
     */
    override fun hashCode(): Int {
        var result = minStatCount
        result = 31 * result + minIntervalSec.hashCode()
        result = 31 * result + maxStatCountPerRequest
        result = 31 * result + lowerThreshold
        result = 31 * result + requestDelayRangeSec.hashCode()
        return result
    }
}
