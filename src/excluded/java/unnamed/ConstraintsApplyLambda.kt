/*
 * Function object that, when invoked, calls Constraints.Companion.place with its receiver, the
 * stored owner, firstValue and secondValue.
 */
package unnamed

class ConstraintsApplyLambda(
    private val firstValue: Int,
    private val secondValue: Int,
    private val owner: Constraints,
) : (Constraints.Companion) -> Unit {
    override fun invoke(p1: Constraints.Companion) {
        Constraints.Companion.place(p1, owner, firstValue, secondValue)
    }
}
