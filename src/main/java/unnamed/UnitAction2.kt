/*
 * No-op action told apart only by its id, with shared instances for ids zero to three.
 */
package unnamed

class UnitAction2(val id: Int) : () -> Unit {

    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val ZERO = UnitAction2(0)

        @JvmField
        val ONE = UnitAction2(1)

        @JvmField
        val TWO = UnitAction2(2)

        @JvmField
        val THREE = UnitAction2(3)
    }
}
