package unnamed

/**
 * invoke always returns Unit and never reads the descriptor, which only tells the shared instances
 * apart.
 */
class UnitFunction(
    val descriptor: Int
): Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        /** Static function that returns [Unit] with a descriptor of 0. */
        @JvmField
        val ZERO = UnitFunction(0)
        /** Static function that returns [Unit] with a descriptor of 1. */
        @JvmField
        val ONE = UnitFunction(1)
        /** Static function that returns [Unit] with a descriptor of 2. */
        @JvmField
        val TWO = UnitFunction(2)
        /** Static function that returns [Unit] with a descriptor of 3. */
        @JvmField
        val THREE = UnitFunction(3)
        /** Static function that returns [Unit] with a descriptor of 4. */
        @JvmField
        val FOUR = UnitFunction(4)
    }
}
