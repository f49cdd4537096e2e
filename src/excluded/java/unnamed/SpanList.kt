/*
 * Appends each TextAppender in the list, in order, to one StringBuilder, passing each the same
 * context and metadata flag.
 */
package unnamed

import java.util.ArrayList

internal class SpanList<T>(private val items: ArrayList<TextAppender<T>>) : TextAppender<T> {

    override fun appendTo(jsonStream: FormatContext, appendTo: StringBuilder, includeMetadata: Boolean) {
        for (item in items) {
            item.appendTo(jsonStream, appendTo, includeMetadata)
        }
    }
}
