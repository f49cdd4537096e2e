/*
 * Holds shared date-time helpers: a lazily built LocalDate format, a lazy parser, an all-null
 * value holder, and a check that turns a missing field into a DateTimeFormatException.
 */
package unnamed

import kotlinx.datetime.DateTimeFormatException

object DateTimeBuilders {

    val format: Resolver2<SerializableLocalDate>
        get() = lazyFormat.value

    fun require(nullable: Any?, what: String) {
        if (nullable == null) throw DateTimeFormatException("Can not create a $what from the given input: the field $what is missing")
    }

    private val lazyFormat: Lazy<Resolver2<SerializableLocalDate>> = SharedHelpers3.lazyUnsafe(DateTimeFormatFactory)

    val lazyParser = SharedHelpers3.lazyUnsafe(DateTimeParserFactory)

    val EMPTY: ValueHolder10 = ValueHolder10(null, null, null, null)

}
