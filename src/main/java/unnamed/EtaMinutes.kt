package unnamed

import com.ixratia.app.obj.ServiceOffer
import kotlin.math.max
import kotlin.math.round

/**
 * Not clamped, so a short ETA can come out as 0 minutes.
 */
fun ServiceOffer.getEtaInMinutes(): Int = etaInMinutesWithOffset(0.0)

fun ServiceOffer.getEarliestReservationInMinutes(): Int =
    secondsToMinutesRounded(service_availability.earliestReservationInSeconds)

fun ServiceOffer.getEtaInMinutesClamped() =
    secondsToMinutesClamped(service_availability.etaInSeconds)

// The first commit's receiver, PickupEstimate, is in no file: its one caller (the pending RideStatusMapper) hands it
// an Order, the one type with a pickupEta.
/**
 * A missing pickupEta counts as 0 seconds, which clamps up to 1 minute.
 */
fun Order.getEtaInMinutesClamped() = secondsToMinutesClamped(pickupEta ?: 0.0)

/**
 * Rounds to minutes, then clamps to 1..99. For example, 20 s becomes 0 and then 1, and 6000 s
 * becomes 100 and then 99.
 */
fun secondsToMinutesClamped(seconds: Int, minEta: Int = MIN_ETA_IN_MINUTES, maxEta: Int = MAX_ETA_IN_MINUTES): Int {
    return secondsToMinutesClamped(seconds.toDouble(), minEta, maxEta)
}

private const val MIN_ETA_IN_MINUTES = 1
private const val MAX_ETA_IN_MINUTES = 99

fun ServiceOffer.etaInMinutesWithOffset(offsetInSeconds: Double): Int {
    return secondsToMinutesRounded(service_availability.etaInSeconds + offsetInSeconds)
}

fun secondsToMinutesClamped(seconds: Double, minEta: Int = MIN_ETA_IN_MINUTES, maxEta: Int = MAX_ETA_IN_MINUTES): Int {
    // Halves round to even: 90 s gives 1.5 and then 2, while 150 s gives 2.5 and then 2.
    val minutes = secondsToMinutesRounded(seconds)
    return if (minutes > maxEta) maxEta else max(minEta, minutes)
}

// Rounds half to even.
private fun secondsToMinutesRounded(seconds: Double): Int = round(seconds / 60).toInt()
