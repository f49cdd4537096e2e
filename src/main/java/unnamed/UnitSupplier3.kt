/*
 * Wraps an integer id as a no-argument Unit function; the companion keeps shared instances with
 * ids 0, 1 and 2.
 */
package unnamed

class UnitSupplier3(private val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {

            }
            1 -> {

            }
            else -> {

            }
        }
    }

    companion object {
        val FIRST = UnitSupplier3(id = 0)

        val SECOND = UnitSupplier3(id = 1)

        val THIRD = UnitSupplier3(id = 2)
    }
}
