/*
 * Switches on kind: 0 adjusts a tI0 scope from argument's progress and two heights, and any other
 * value calls C on the mT1 when subject.C accepts it.
 */
package unnamed

class GestureLambda(
    val subject: Any?,
    val kind: Int,
    val argument: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as tI0
                val contentHeight = (subject as Oq2).Z.d.c()
                val maxContentHeight = rt2.Code(scope.Code())
                // NaN heights or a zero max skip the update; heights 50 and 100 give (50+100)/100
                // = 1.5 for cOm6.F.
                if (!contentHeight.isNaN() && !maxContentHeight.isNaN() && maxContentHeight != 0f) {
                    val progress = ((argument as gd).L() as Number).toFloat()
                    scope.I0(ks1.L(scope, progress))
                    scope.R(ks1.F(scope, progress))
                    scope.X0(cOm6.F(0.5f, (contentHeight + maxContentHeight) / maxContentHeight))
                }
            }

            else -> {
                val change = value as mT1
                if ((subject as xt1).C(change.Z, argument as Uj2)) {
                    change.C()
                }
            }
        }
    }
}
