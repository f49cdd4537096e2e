package unnamed

import java.util.ArrayList

class DelimitedRanges(val text: String, val delimiter: Char) {
    val ranges = ArrayList<IntRange>()
    init {
        // A value of -1 means no segment is open, so consecutive delimiters never produce empty
        // ranges.
        var startIndex = -1
        for (i in 0 until text.length) {
            val isSeparator = text[i] == delimiter
            if (startIndex == -1) {
                if (!isSeparator) {
                    startIndex = i
                }
            } else {
                if (isSeparator) {
                    ranges.add(IntRange(startIndex, i))
                    startIndex = -1
                }
            }
        }
    }
}
