// Written for ClickDispatcher6 case 0 (Java): BookingEvent.SelectPickupTimeAfter takes a kotlin Duration, whose
// constructor Java source can't call; this builds the event from the shortcut's whole minutes.
@file:JvmName("PickupTimeShortcuts")

package unnamed

import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.FixedOffsetTimeZone

/** The pickup [minutes] from now in the service's offset, with the shortcut's analytics. */
fun selectPickupTimeAfter(
    context: RideContext,
    minutes: Int,
    serviceOffset: FixedOffsetTimeZone,
    set: ChauffeurEditState.Set,
): BookingEvent.SelectPickupTimeAfter = BookingEvent.SelectPickupTimeAfter(context, minutes.minutes, serviceOffset, set)
