/*
 * A no-op callback: invoke returns at once for every id, so neither shared instance does anything.
 */
package unnamed

class UnitFunction(private val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> return
            else -> return
        }
    }

    companion object {
        @JvmField
        val NOOP_PRIMARY = UnitFunction(0)

        @JvmField
        val NOOP_SECONDARY = UnitFunction(1)
    }
}
