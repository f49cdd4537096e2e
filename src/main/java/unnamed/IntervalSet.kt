/*
 * Mutable collection of integer intervals; constructing an interval with a negative start or an
 * end below its start throws IllegalArgumentException.
 */
package unnamed

import androidx.compose.runtime.collection.mutableVectorOf

class IntervalSet {
    data class Interval(val start: Int, val end: Int) {
        init {
            require(start >= 0) {
                "negative start index"
            }
            require(end >= start) {
                "end index greater than start"
            }
        }
    }

    val intervals = mutableVectorOf<Interval>()
}
