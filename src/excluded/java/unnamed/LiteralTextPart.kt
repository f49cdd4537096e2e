/*
 * Text appender that writes its fixed text regardless of context or quoting.
 */
package unnamed

class LiteralTextPart<T>(val text: String) : TextAppender<T> {
    override fun appendTo(context: FormatContext, sb: StringBuilder, quotes: Boolean) {
        sb.append(text)
    }
}
