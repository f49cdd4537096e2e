package unnamed

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/**
 * Fields of an optional format section: hour, ':' and minute, followed by a nested optional part.
 */
object OptionalFieldFormatter : Function1<DateTimeFormatBuilder.WithTime, Unit> {
    override fun invoke(builder: DateTimeFormatBuilder.WithTime) {
        with(builder) {
            // Hour, ':' and minute are always emitted when this section is; only the nested part
            // may be left out.
            hour()
            char(':')
            minute()
            optional("", NestedOptionalFields)
        }
    }
}
