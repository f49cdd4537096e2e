/*
 * No-op action keyed by an index. Invoking it does nothing for any index, and six shared instances
 * cover indices 0 through 5.
 */
package unnamed

class UnitAction5(
    val index: Int
) : () -> Unit {

    override fun invoke() {
        // Indices outside 0 to 5 match no branch and likewise do nothing.
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
        }
    }

    companion object {
        val ZERO = UnitAction5(0)
        val ONE = UnitAction5(1)
        val TWO = UnitAction5(2)
        val THREE = UnitAction5(3)
        val FOUR = UnitAction5(4)
        val FIVE = UnitAction5(5)
    }

}
