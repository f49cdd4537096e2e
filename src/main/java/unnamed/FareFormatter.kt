/*
 * Turns fare models into display strings, using a locale-normalized PriceFormatter and the
 * context's string resources. formatFare is the entry point and switches on the fare subtype. For
 * metered tariffs it picks a layout from which of the pickup, per-minute and per-km or per-mile
 * charges are set, and from how the minimum compares with pickup. The minimum, per-minute and
 * per-distance helpers return null for a charge of zero or less, so callers can drop that part.
 * prefixFrom reads a feature flag on each call to choose between a "from" label and an estimate
 * label.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R
import unnamed.Fare.ByHour
import unnamed.Fare.Estimate
import unnamed.Fare.Fixed
import unnamed.Fare.Range
import unnamed.Fare.Tariff
import unnamed.Fare.Text
import java.util.Currency
import java.util.Locale
import kotlin.math.floor

class FareFormatter(locale: Locale, private val ctx: Context) {


    private val priceFormatter: PriceFormatter = PriceFormatter()
    /**
     * The locale is normalized once here, so every price and range in this formatter uses the same
     * locale.
     */
    private val locale: Locale = locale.normalized()

    /**
     * Only Fixed and Range carry discounted values; a missing discounted field throws
     * IllegalArgumentException, and any other fare type throws IllegalStateException.
     */
    fun formatDiscounted(fare: Fare): String? {
        return if (fare is Fixed) {
            val discount: Double = requireNotNull(fare.value_discounted)
            formatPrice(discount, fare.currency_code)
        } else if (fare is Range) {
            val discounted: Double = requireNotNull(fare.estimate_discounted)
            val maxDiscounted: Double = requireNotNull(fare.estimate_max_discounted)
            val formatRange: PriceFormatter = priceFormatter
            formatRange.formatRange(discounted, maxDiscounted, fare.currency_code, locale)
        } else {
            throw IllegalStateException("Invalid fare value")
        }
    }

    fun formatMinimum(fare: Tariff): String? {
        // A minimum of zero or less means there is no minimum, which gives null.
        return if (fare.minimum > 0.0) {
            formatPrice(fare.minimum, fare.currency_code)
        } else {
            null
        }
    }

    fun formatPerKmOrMile(fare: Tariff): String? {
        // Per-kilometre wins over per-mile: if both are positive, only the per-km rate is shown.
        return if (fare.per_km > 0.0 ) {
            ctx.getString(R.string.fare_formatter_per_km, formatPrice(fare.per_km, fare.currency_code))
        } else if (fare.per_mile > 0.0) {
            ctx.getString(R.string.fare_formatter_per_mile, formatPrice(fare.per_mile, fare.currency_code))
        } else {
            null
        }
    }

    /**
     * Parts appear in the order pickup, per-minute, distance, joined by " + ". With only pickup
     * and per_min set, the result is the pickup price followed by " + " and the per-minute string.
     * If every charge is zero, the result is empty.
     */
    fun formatCombinedFees(fare: Tariff): String {
        val parts = ArrayList<String>()
        val pickup = if (fare.pickup > 0.0) {
            val amount: Double = fare.pickup
            formatPrice(amount, fare.currency_code)
        } else {
            null as String?
        }
        if (pickup != null) {
            if (pickup.length > 0) {
                parts.add(pickup)
            }
        }
        val perMinute = formatPerMinute(fare)
        if (perMinute != null) {
            if (perMinute.length > 0) {
                parts.add(perMinute)
            }
        }
        val perKmOrMile = formatPerKmOrMile(fare)
        if (perKmOrMile != null) {
            if (perKmOrMile.length > 0) {
                parts.add(perKmOrMile)
            }
        }
        return parts.joinToString(" + ")
    }

    fun formatPerMinute(fare: Tariff): String? {
        return if (fare.per_min > 0.0) {
            ctx.getString(R.string.fare_formatter_per_minute, formatPrice(fare.per_min, fare.currency_code))
        } else {
            null as String?
        }
    }

    fun formatPrice(price: Double, currency: Currency): String {
        return priceFormatter.formatWithSymbol(locale, price, currency, true)
    }

    fun formatFare(tariff: Fare, forSelector: Boolean): String? {
        return when (tariff) {
            is Text -> tariff.text
            is Fixed -> {
                formatPrice(tariff.value, tariff.currency_code)
            }
            is Range -> {
                priceFormatter.formatRange(tariff.estimate, tariff.estimate_max, tariff.currency_code, locale)
            }
            is Estimate -> {
                val price = formatPrice(tariff.estimate, tariff.currency_code)
                val about = ctx.getString(R.string.fare_formatter_estimate_about)
                joinWith(about, " ", price)
            }
            is ByHour -> {
                val price = priceFormatter.format(Price(tariff.minimum, tariff.currency_code))
                // minimum_duration is treated as seconds and integer-divided into whole hours, so
                // 5400 shows as 1 hour.
                val hours = ctx.getString(R.string.date_utils_hours, (tariff.minimum_duration / 3600).toString())
                joinWith(prefixFrom(price, null, false), "/", hours)
            }
            is Tariff -> {
                // When the minimum does not exceed pickup, the minimum adds nothing. Only the
                // combined fees are shown, or a zero price when all fees are empty.
                if (tariff.minimum <= tariff.pickup) {
                    val combinedFees = formatCombinedFees(tariff)
                    var pickupWithFeesText: String? = combinedFees
                    if (combinedFees.length <= 0) {
                        pickupWithFeesText = null
                    }
                    return pickupWithFeesText ?: formatPrice(0.0, tariff.currency_code)
                } else {
                    val hasPerMinute = tariff.per_min > 0.0
                    val hasPerKm = tariff.per_km > 0.0
                    val hasPerMile = tariff.per_mile > 0.0
                    // With both time and distance charges, the combined fees and the minimum go
                    // into one template, which is the compact one when shown in the selector.
                    if (hasPerMinute && (hasPerKm || hasPerMile)) {
                        return ctx.getString(
                                if (forSelector) {
                                    R.string.fare_formatter_all_and_minimum_compact
                                } else {
                                    R.string.fare_formatter_all_and_minimum
                                }, formatCombinedFees(tariff), formatMinimum(tariff))
                    } else if (hasPerMinute) {
                        // Single-rate layouts show the minimum, how many units it covers beyond
                        // pickup, the unit label and the rate.
                        return ctx.getString(R.string.fare_formatter_minute_or_distance,
                                formatMinimum(tariff), countIntervals(tariff.minimum, tariff.pickup, tariff.per_min), ctx.getString(R.string.fare_formatter_for_min), formatPerMinute(tariff))
                    } else if (hasPerKm) {
                        return ctx.getString(R.string.fare_formatter_minute_or_distance,
                                formatMinimum(tariff), countIntervals(tariff.minimum, tariff.pickup, tariff.per_km), ctx.getString(R.string.fare_formatter_unit_km), formatPerKmOrMile(tariff))
                    } else if (hasPerMile) {
                        return ctx.getString(R.string.fare_formatter_minute_or_distance,
                                formatMinimum(tariff), countIntervals(tariff.minimum, tariff.pickup, tariff.per_mile), ctx.getString(R.string.fare_formatter_unit_mile_plural), formatPerKmOrMile(tariff))
                    } else {
                        if (tariff.minimum > 0.0) {
                            // Only a positive minimum is left to show. A tariff with no charges at
                            // all is expected to have been rejected at deserialization.
                            return prefixFrom(formatPrice(tariff.minimum, tariff.currency_code), false, false)
                        } else {
                            throw  IllegalStateException("" + tariff + " was not validated in in the deserializer")
                        }
                    }
                }
            }
        }
    }

    fun prefixFrom(price: String, estimated: Boolean?, forSelector: Boolean): String {
        // The from_to_est flag must be registered, or the !! throws a NullPointerException on any
        // call.
        val isEstPriceEnabled = FeatureToggles.getInstance().flags["from_to_est"]!!.isEnabled

        // Estimate wording needs both the flag turned on and estimated set to true, and in the
        // selector that case returns the bare price. Callers in this class pass null or false, so
        // formatFare always gets the "from" label.
        val resId = when (isEstPriceEnabled && estimated == true) {
            true -> if (forSelector) null else R.string.global_formatting_fare_est
            false -> R.string.fare_formatter_from
        }

        return ctx.getString(resId ?: return price, price) ?: price
    }

    companion object {
        @JvmStatic
        fun countIntervals(dividend: Double, dividendLeftOut: Double, divisor: Double): String {
            val hopsF = floor((dividend - dividendLeftOut) / divisor)
            val hops = if (!(hopsF.isInfinite() || hopsF.isNaN())) hopsF.toInt() else 0
            return hops.toString()
        }
    }
}
