/*
 * Callable that reads the first value as a Float and passes it to two setters on the given scope,
 * passes the second value to a third, then passes on the C field of value's content.
 */
package unnamed

class ChartStyleBlock(
    private val value: tv1<pP2>,
    private val first: FP2.CoM3,
    private val second: FP2.CoM3
) : (tI0) -> Unit {

    override fun invoke(scope: tI0) {
        scope.I0((first.d.value as Number).toFloat())
        scope.R((first.d.value as Number).toFloat())
        scope.g((second.d.value as Number).toFloat())
        scope.X0(value.value.C)
    }
}
