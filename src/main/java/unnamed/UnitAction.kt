/*
 * A function object that does nothing for every arity. The three shared instances differ only in
 * the arity they store.
 */
package unnamed

internal class UnitAction(private val arity: Int) : () -> Unit {

    override fun invoke() = when (arity) {
        0 -> { }
        1 -> { }
        else -> { }
    }

    companion object {
        val ZERO: UnitAction = UnitAction(arity = 0)
        val ONE: UnitAction = UnitAction(arity = 1)
        val TWO: UnitAction = UnitAction(arity = 2)
    }
}
