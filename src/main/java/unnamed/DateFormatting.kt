/*
 * Formats dates and times for display by combining localized date patterns from resources with a
 * 12- or 24-hour time pattern taken from the device setting. Every method ends in formatPattern,
 * which builds a DateTimeFormatter once per pattern string and reuses it from a shared cache.
 * Several methods compare against the current date, so their output depends on when they are
 * called.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import com.ixratia.wheely.R
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.TemporalAccessor
import java.util.concurrent.ConcurrentHashMap

object DateFormatting {
    private val FORMATTER_CACHE = FormatterCache()

    fun formatLongDateTime(ctx: Context, dateTime: TemporalAccessor): String =
        formatPattern("${ctx.getString(R.string.long_date_format)}, ${timePattern(ctx)}", dateTime)

    fun formatDateTimeRange(context: Context, from: LocalDateTime, duration: Duration): String {
        val today = LocalDateTime.now()
        val fromTime = formatTime(context, from)
        val toTime = formatTime(context, from.plus(duration))
        // Only the start day is compared, so a range starting today gets the today label even if
        // it ends tomorrow; the end time is printed without a date.
        return if (today.toLocalDate() == from.toLocalDate()) {
            "${context.getString(R.string.date_utils_today_capitalized)}, $fromTime-$toTime"
        } else {
            "${formatMediumDate(context, from)}, $fromTime-$toTime"
        }
    }

    fun formatArrivalTime(ctx: Context, dateTime: ArrivalTime): String =
        formatPattern(
            "${ctx.getString(R.string.medium_date_format)}, ${timePattern(ctx)}",
            dateTime.dateTime
        )

    /**
     * Date and time are joined by a comma and a non-breaking space, which keeps a line break from
     * separating them.
     */
    fun formatMediumDateTime(ctx: Context, dateTime: TemporalAccessor): String =
        formatPattern(
            "${ctx.getString(R.string.medium_date_format)},\u00A0${timePattern(ctx)}",
            dateTime
        )

    fun formatMediumDate(ctx: Context, dateTime: TemporalAccessor): String =
        formatPattern(ctx.getString(R.string.medium_date_format), dateTime)

    fun formatTime(ctx: Context, dateTime: TemporalAccessor): String =
        formatPattern(timePattern(ctx), dateTime)

    fun formatDateWithYearIfNeeded(
        context: Context,
        dateTimeOffset: OffsetDateTime
    ): String {
        // Now is taken in the value's own offset, so the year test uses the same offset the date
        // is shown in; a value from another year gets the pattern with year.
        val nowWithOffset = OffsetDateTime.now(dateTimeOffset.offset)

        val dateOfDateTime = dateTimeOffset.toLocalDate()
        val currentDate = nowWithOffset.toLocalDate()

        val dateStr = if (dateOfDateTime.year == currentDate.year) {
            formatLongDateTime(context, dateTimeOffset)
        } else {
            val format = "${context.getString(R.string.long_date_with_year)}" +
                ", ${timePattern(context)}"
            formatPattern(format, dateTimeOffset)
        }
        return dateStr
    }

    fun formatRelativeDate(context: Context, dateTimeMs: TimeInstant): String {
        val zone = ZoneId.systemDefault()
        val date = dateTimeMs.value.atZone(zone).toLocalDate()
        val today = LocalDate.now(zone)

        // These patterns are fixed rather than taken from resources, and the year is added only
        // outside the current year in the system zone.
        val format = "d\u00A0MMM, ${timePattern(context)}"
        val formatWithYear = "d\u00A0MMM y, ${timePattern(context)}"
        return if (date.year == today.year) {
            formatPattern(format, dateTimeMs.value.atZone(zone))
        } else {
            formatPattern(formatWithYear, dateTimeMs.value.atZone(zone))
        }
    }

    fun formatPattern(pattern: String, dateTime: TemporalAccessor): String {
        return FORMATTER_CACHE(pattern).format(dateTime)
    }

    /**
     * The 12-hour form puts a non-breaking space before the AM/PM marker.
     */
    fun timePattern(context: Context) =
        if (DateFormat.is24HourFormat(context)) {
            "HH:mm"
        } else {
            "h:mm\u00A0a"
        }

    class FormatterCache : (String) -> DateTimeFormatter {
        private val cache: ConcurrentHashMap<String, DateTimeFormatter> = ConcurrentHashMap()
        override operator fun invoke(pattern: String): DateTimeFormatter {
            // Lookup and insert are separate steps, so concurrent first calls for one pattern may
            // each build a formatter; the last one stored is kept.
            var formatter = cache[pattern]
            if (formatter == null) {
                val builder = DateTimeFormatterBuilder().appendPattern(pattern)
                formatter = builder.toFormatter()
                cache[pattern] = formatter
            }
            return formatter
        }
    }
}
