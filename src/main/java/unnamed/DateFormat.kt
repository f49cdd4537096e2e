package unnamed

/**
 * A text format of a date value: parse reads the text back into the value. Written from its
 * callers (SerializableLocalDate.Formats, LocalDateSerializer).
 */
interface DateFormat<T> {
    fun parse(input: CharSequence): T

    fun format(value: T): String
}
