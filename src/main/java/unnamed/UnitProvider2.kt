/*
 * A Function0 whose invoke does nothing for any mode, with two shared instances.
 */
package unnamed

class UnitProvider2(
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        return when (mode) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val DEFAULT = UnitProvider2(0)
        val ALTERNATE = UnitProvider2(1)
    }
}
