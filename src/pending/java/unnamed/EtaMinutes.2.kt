// The rest of EtaMinutes.kt. Waits: PickupEstimate is in no file (Order has a pickupEta, but nothing calls this).
package unnamed

/**
 * A missing pickupEta counts as 0 seconds, which clamps up to 1 minute.
 */
fun PickupEstimate.getEtaInMinutesClamped() = secondsToMinutesClamped(pickupEta ?: 0.0)
