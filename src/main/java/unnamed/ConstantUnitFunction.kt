/*
 * A no-argument function that returns Unit for any index, since every branch of invoke yields
 * Unit; the four shared instances differ only in the index they hold.
 */
package unnamed

class ConstantUnitFunction(index: Int) : Function0<Unit> {
    private val index = index

    override fun invoke() {
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            else -> Unit
        }
    }

    companion object {
        val FIRST = ConstantUnitFunction(0)
        val SECOND = ConstantUnitFunction(1)
        val THIRD = ConstantUnitFunction(2)
        val FOURTH = ConstantUnitFunction(3)
    }
}
