/*
 * Holds two shared, mutable date-time formatters, null until assigned; @JvmField makes them plain
 * static fields for Java.
 */
package unnamed

import java.time.format.DateTimeFormatter

object DateFormatters {
    @JvmField
    var primaryFormatter: DateTimeFormatter? = null

    @JvmField
    var secondaryFormatter: DateTimeFormatter? = null
}
