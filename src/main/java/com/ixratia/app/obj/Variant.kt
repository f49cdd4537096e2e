/*
 * Serializable long-journey variant keyed by LongJourneyKey, holding duration_min and
 * duration_max, a distance limit in its DistanceUnit, and price_per_hour.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.DistanceUnit

@Serializable
data class Variant(
        val key: LongJourney.LongJourneyKey,
        val duration_min: Int,
        val duration_max: Int,
        val distance_limit: Int,
        val distance_unit: DistanceUnit,
        val price_per_hour: Double
)
