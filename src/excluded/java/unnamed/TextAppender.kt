/*
 * Declares how a TextSource is appended to a StringBuilder, with a flag.
 */
package unnamed

interface TextAppender<T : Any> {
    fun appendTo(value: TextSource, builder: StringBuilder, flag: Boolean)
}
