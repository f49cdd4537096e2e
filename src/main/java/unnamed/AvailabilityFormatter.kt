/*
 * Formats an offer's next availability from the first slot start that PickupSlots.computeSlot
 * returns in the service's fixed offset.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.fixedOffset
import kotlinx.datetime.TimeZone
import kotlin.time.Duration.Companion.hours

object AvailabilityFormatter {
    fun formatAvailabilityText(ctx: Context, offer: ServiceOffer, now: TimeInstant): String {
        val zoneId = offer.service.fixedOffset()
        val nearestFullHour = checkNotNull(
            PickupSlots.computeSlot(now, offer.service_availability, zoneId.offset, false, 5).start
        )

        // Local wall-clock times are read as UTC only so they can be compared and shifted by
        // hours.
        val availTimeToday = now.toLocalDateTime(zoneId)
        val today = availTimeToday.toInstant(TimeZone.UTC)
        val nearest = nearestFullHour.toInstant(TimeZone.UTC)
        val availTime = nearestFullHour.dateTime
        // A slot from now up to three hours ahead shows only the time, for example 14:20 to 16:00.
        // Any other slot also shows the date.
        return if (nearest == today) {
            DateFormatting.formatTime(ctx, availTime)
        } else if (nearest < today || nearest > today + 3.hours) {
            DateFormatting.formatMediumDateTime(ctx, availTime)
        } else {
            DateFormatting.formatTime(ctx, availTime)
        }
    }
}
