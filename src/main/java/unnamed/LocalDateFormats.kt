package unnamed

import java.time.LocalDate

/**
 * The text formats of [SerializableLocalDate]. Written from its caller, which takes the default
 * format from lazyFormat.
 */
object LocalDateFormats {
    /** ISO-8601 dates ("2024-03-01"), made on first use. */
    val lazyFormat: Lazy<DateFormat<SerializableLocalDate>> = lazy {
        object : DateFormat<SerializableLocalDate> {
            override fun parse(input: CharSequence) = SerializableLocalDate(LocalDate.parse(input))

            override fun format(value: SerializableLocalDate) = value.value.toString()
        }
    }
}
