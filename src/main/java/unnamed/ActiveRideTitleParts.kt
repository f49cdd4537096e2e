// Written from its caller ActiveRideTitleFormatter: the order checks it calls as functions, the time span it takes
// (kotlin.time.Duration's parts under the names it uses), DateFormatting's formats under the names it calls, the prefix.
package unnamed

import android.content.Context
import java.time.LocalDateTime
import java.time.temporal.TemporalAccessor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.toJavaLocalDateTime

fun isDelivery(order: Order): Boolean = order.isDelivery()

fun isConcierge(order: Order): Boolean = order.isConcierge()

fun hasFlightTracking(order: Order): Boolean = order.hasFlightTracking()

/** The delivery's time (its pickup time at its service's offset), or null without one. */
fun getDeliveryTime(order: Order): ArrivalTime? = order.getDeliveryTime()?.let { ArrivalTime(it.toJavaLocalDateTime()) }

/** A length of time. */
class TimeSpan(val rawValue: Duration) {
    companion object {
        fun inWholeUnits(span: TimeSpan, unit: DurationUnit): Long = span.rawValue.toLong(unit)

        /** The nanoseconds beyond the whole seconds. */
        fun nanosecondsComponent(span: TimeSpan): Int = span.rawValue.toComponents { _, nanoseconds -> nanoseconds }
    }
}

object TimeSpans {
    fun of(value: Int, unit: DurationUnit): TimeSpan = TimeSpan(value.toDuration(unit))
}

object StringUtil {
    fun withPrefix(prefix: String, text: String): String = prefix + text
}

object DateFormatter {
    fun formatLocalTimeRange(context: Context, from: LocalDateTime, duration: java.time.Duration): String? =
        DateFormatting.formatDateTimeRange(context, from, duration)

    fun formatLocalTime(context: Context, time: TemporalAccessor): String = DateFormatting.formatTime(context, time)

    fun formatTime(context: Context, time: TemporalAccessor): String = DateFormatting.formatTime(context, time)
}
