/*
 * Splits n, minus rightPadding on each side, into three near-equal ints. The first parts each take
 * one unit of any remainder.
 */
package unnamed

interface IntSplitter {

    fun split(n: Int, rightPadding: Int): IntArray

    class IntSplitterImpl() : IntSplitter {

        constructor(columnCount: Int) : this()

        override fun split(n: Int, rightPadding: Int): IntArray {
            val perColumn = n - (2 * rightPadding)
            val minPerColumn = perColumn / 3
            // For n = 13 and rightPadding = 1, 11 splits into 4, 4, 3. A negative width gives
            // zeros, since the quotient is clamped and a negative remainder adds nothing.
            val extraWidth = perColumn % 3
            return IntArray(3) {
                minPerColumn.coerceAtLeast(minimumValue = 0) +
                    if (it < extraWidth) 1 else 0
            }
        }

        /**
         * Instances hold no state, so all are equal and share one hash. columnCount is ignored.
         */
        override fun equals(other: Any?): Boolean {
            return other is IntSplitterImpl
        }

        override fun hashCode(): Int {
            return -3
        }
    }
}
