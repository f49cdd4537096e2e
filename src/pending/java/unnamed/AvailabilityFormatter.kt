package unnamed

import android.content.Context
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceOffer

object AvailabilityFormatter {
    fun formatAvailabilityText(ctx: Context, offer: ServiceOffer, now: DY0): String {
        val zoneId = Service.fixedOffset(offer.service)
        // Throws IllegalStateException when the nearest slot has no start.
        val nearestFullHour = checkNotNull(
            PickupSlots.findNearestSlot(now, offer.service_availability, zoneId.Z, false).start
        )

        val availTimeToday = sH0.l(now, zoneId)
        val today = sH0.k(availTimeToday, IM2.cON.C())
        val nearest = sH0.k(nearestFullHour, IM2.cON.C())
        val availTime = nearestFullHour.C
        // Shows time alone when nearest equals today or lies up to 3 hours after it. Shows date
        // and time when it is earlier or later than that.
        return if (nearest == today) {
            DateFormatting.formatTime(ctx, availTime)
        } else if (nearest < today || nearest > today.a(tG2.a0(3, th0.HOURS))) {
            DateFormatting.formatDateTime(ctx, availTime)
        } else {
            DateFormatting.formatTime(ctx, availTime)
        }
    }
}
