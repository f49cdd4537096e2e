/*
 * Formats ride durations as text: a variant's duration range as a plural hour string, or a plain
 * Duration through DeliveryPriceFormatter.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.Variant
import com.ixratia.wheely.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationFormatter(val context: Context) {

    fun formatDuration(variant: Variant): String {
        // Both bounds are seconds cut to whole hours by toLong, so 9000 s (2.5 h) becomes 2 and
        // anything under 3600 s becomes 0.
        val durationMinHours =
                variant.duration_min.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.HOURS)
        val variant_duration_hours =
                variant.duration_max.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.HOURS)
        // The plural form is picked by the maximum hours; both hour counts are the format
        // arguments.
        return context.resources.getQuantityString(
            R.plurals.chauffeur_for_a_day_duration_hours, variant_duration_hours.toInt(),
            durationMinHours,
            variant_duration_hours)
    }

    /** A time to go, as DeliveryPriceFormatter gives it (written from its caller ActiveRideTitleFormatter, the ride's ETA). */
    fun formatDuration(duration: kotlin.time.Duration): String =
        DeliveryPriceFormatter.formatDuration(context, duration.inWholeSeconds.toDouble())
}
