/*
 * Splits a string into lines lazily, treating \r\n, \r and \n each as one separator. hasNext
 * computes the next line's end and separator length only when state is 0, and caches them. next
 * returns that cached line, resets state and moves past the separator. A trailing separator yields
 * a final empty line, and an empty string yields one empty line.
 */
package unnamed

/**
 * State machine to iterate lines over a String
 */
public class LineIterator(private val string: String) : Iterator<String> {
    // 0: next line not computed yet, 1: next line ready, 2: no more lines
    private var state = 0
    private var nextIndex = 0
    private var nextEndIndex = 0
    private var nextSeparatorLength = 0

    private fun calcNextLine() {
        // A negative length means the previous line ended at the end of the text with no
        // separator, so nothing follows.
        if (nextSeparatorLength < 0) {
            state = 2
            return
        }
        var separatorLength = -1
        val text = string
        var lineEndIndex = text.length
        var searchPosition = nextIndex
        search@ while (searchPosition < lineEndIndex) {
            val ch = text[searchPosition]
            when {
                ch == '\r' || ch == '\n' -> {
                    lineEndIndex = searchPosition
                    val nextPosition = searchPosition + 1
                    separatorLength =
                        if (ch == '\r' && nextPosition < text.length && text[nextPosition] == '\n') 2 else 1
                    break@search
                }
                else -> {
                    searchPosition++
                }
            }
        }
        state = 1
        nextSeparatorLength = separatorLength
        nextEndIndex = lineEndIndex
    }

    override fun next(): String {
        if (!hasNext())
            throw NoSuchElementException()
        state = 0
        val lineEndIndex = nextEndIndex
        val startIndex = nextIndex
        // Example: in "ab\r\ncd" the first line ends at 2 with separator length 2, so the next
        // line starts at 4.
        nextIndex = nextSeparatorLength + lineEndIndex
        return string.subSequence(startIndex, lineEndIndex).toString()
    }

    override fun hasNext(): Boolean {
        return when (state) {
            0 -> {
                calcNextLine()
                state == 1
            }
            else -> state == 1
        }
    }
}
