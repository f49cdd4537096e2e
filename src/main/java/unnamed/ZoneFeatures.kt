/*
 * Adds future_zones to the zone list when either future-zone toggle is enabled.
 */
package unnamed

object ZoneFeatures {
    val ZONES_LIST = if (FeatureToggles.get("future_zones").isEnabled || FeatureToggles.get("future_zones_local").isEnabled) {
        "zones,zones_airport,future_zones"
    } else "zones,zones_airport"
}
