/*
 * Declares orientation, row, column and count values, per-index weights and a two-int size setter.
 */
package unnamed

interface LayoutMetrics2 {
    val orientation : Int
    fun getWeight(i: Int): Float
    val rows: Int
    val columns: Int
    val count: Int
    fun setSize(i: Int, i2: Int)
}
