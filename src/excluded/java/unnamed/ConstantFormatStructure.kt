/*
 * Describes fixed text inside a format. Formatting emits the text as is. Parsing splits it into
 * parsers that expect it exactly, with leading and trailing digit runs treated as constant
 * numbers. Equality and hash depend only on text.
 */
package unnamed

internal class ConstantFormatStructure<T>(
    val text: String
) : TypedProvider2<T> {

    override fun createFormatter(): TextAppender<T> = ConstantFormatter(text)

    /**
     * The parser for a [ConstantFormatStructure] produces a string parser that expects and parses
     * the given string.
     */
    override fun parse(): ResultHandler3<T> {
        // rest loses the leading digits once they are consumed, so the second block sees only what
        // follows them.
        var rest = text
        return ResultHandler3(
            if (rest.isEmpty()) emptyList()
            else buildList {
                // Leading and trailing digits are parsed as numbers
                if (rest[0].isDigitChar()) {
                    val numberFormatter = listOf(ConstantNumberConsumer(rest.takeWhile { it.isDigitChar() }))
                    add(NumberSpanParser(numberFormatter))

                    rest = rest.dropWhile { it.isDigitChar() }
                }
                if (rest.isNotEmpty()) {
                    // For "12ab34" this gives number 12, string "ab", number 34. For "ab34" it
                    // gives string "ab" then number 34. For "123" the leading run consumes
                    // everything and nothing more is added.
                    if (rest[rest.length - 1].isDigitChar()) {
                        add(PlainStringParser(rest.dropLastWhile { it.isDigitChar() }))

                        val numberFormatter = listOf(ConstantNumberConsumer(rest.takeLastWhile { it.isDigitChar() }))
                        add(NumberSpanParser(numberFormatter))
                    } else {
                        add(PlainStringParser(rest))
                    }
                }
            },
            emptyList()
        )
    }

    override fun equals(other: Any?): Boolean =
        other is ConstantFormatStructure<*> && text == other.text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "ConstantFormatStructure($text)"
}
