/*
 * Invoking one does nothing, whatever its index. The companion keeps one instance each for indexes
 * 0 to 4.
 */
package unnamed

// Shared no-op callbacks, told apart only by their index.
class UnitFunction0(private val index: Int) : Function0<Unit> {
    override fun invoke() {
        // Each branch yields Unit, so the index never changes the result.
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            else -> Unit
        }
    }

    companion object {
        val ZERO: UnitFunction0 = UnitFunction0(0)
        val ONE: UnitFunction0 = UnitFunction0(1)
        val TWO: UnitFunction0 = UnitFunction0(2)
        val THREE: UnitFunction0 = UnitFunction0(3)
        val FOUR: UnitFunction0 = UnitFunction0(4)
    }
}
