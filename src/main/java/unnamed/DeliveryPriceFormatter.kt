/*
 * Holds a price formatter and a fare formatter built from the context's locale. Also provides
 * static helpers that render a duration through string resources and read a site by index without
 * going past the end of the list.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R
import kotlin.math.floor
import kotlin.math.max

class DeliveryPriceFormatter(
    val context: Context,
    val siteFormatter: SiteFormatter
) {

    val priceFormatter = PriceFormatter()
    val fareFormatter = FareFormatter(LocaleUtils.getLocale(context), context)

    companion object {

        /** Formats a duration in seconds as minutes, or as hours followed by minutes. */
        fun formatDuration(context: Context, seconds: Double): String {
            val clamped = max(0.0, seconds)
            // Negative input is clamped to 0 first; e.g. 3725 s gives hours 1 and remainder 125,
            // so minutes is 2 and the result is the hours string, a non-breaking space, then the
            // minutes string.
            val hours = (clamped / 3600.0).toInt()
            val remainder = clamped - hours * 3600.0
            var result: String
            // Under an hour only minutes are shown, rounded down, so 59 s shows 0 minutes.
            if (hours == 0) {
                result = context.getString(
                    R.string.date_utils_min,
                    floor(max(0.0, remainder) / 60.0).toInt().toString()
                )
            } else {
                val roundedMinutes = floor(max(0.0, remainder) / 60.0).toInt()
                result = context.getString(
                    R.string.date_utils_hours,
                    floor(max(0.0, clamped) / 3600.0).toInt().toString()
                )
                // A whole number of hours, such as 7200 s, shows the hours string alone.
                if (roundedMinutes != 0) {
                    val minutes = context.getString(
                        R.string.date_utils_min,
                        floor(max(0.0, remainder) / 60.0).toInt().toString()
                    )
                    result = result + "\u00A0" + minutes
                }
            }
            return result
        }

        fun siteAt(index: Int, sites: ArrayList<Place.Site>): Place.Site? {
            // An index at or past the end gives null instead of throwing.
            return if (index < sites.size) sites.get(index) else null
        }
    }

    data class PriceData(
            val priceMain: String,
            val priceSecondary: String?,
            val isRange: Boolean
    )

}
