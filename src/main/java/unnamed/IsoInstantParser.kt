/*
 * Parses a timestamp by trying each formatter in order and returns the first Instant that
 * succeeds. If all of them fail, the last parse error is thrown. With no formatters, a
 * RuntimeException is thrown.
 */
package unnamed

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class IsoInstantParser(vararg formatters: DateTimeFormatter) {
    val formatters: Array<out DateTimeFormatter>

    fun parse(str: String): Instant {
        var dateTimeParseException: DateTimeParseException? = null
        for (dateTimeFormatter in this.formatters) {
            try {
                return Instant.from(dateTimeFormatter.parse(str))
            } catch (e: DateTimeParseException) {
                dateTimeParseException = e
            }
        }
        throw (dateTimeParseException ?: RuntimeException("error parsing $str") as Throwable)
    }

    init {
        this.formatters = formatters
    }

    companion object {
        /**
         * Tries a compact offset such as +0100, then a colon offset such as +01:00, then the ISO
         * instant form.
         */
        val instance: IsoInstantParser = IsoInstantParser(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss" + "XX"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss" + "XXX"),
            DateTimeFormatter.ISO_INSTANT,
        )
    }
}
