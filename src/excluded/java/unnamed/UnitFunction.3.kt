package unnamed

// Shared no-op callback; every index does nothing
class UnitFunction( val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.index) {
            0 -> { }
            1 -> { }
            2 -> { }
            3 -> { }
            else -> { }
        }
        return
    }

    companion object {
        /**
         * Shared instances for indices 0 to 4. Any other index behaves the same.
         */
        val ZERO = UnitFunction(0);
        val ONE = UnitFunction(1);
        val TWO = UnitFunction(2);
        val THREE = UnitFunction(3);
        val FOUR = UnitFunction(4);
    }
}
