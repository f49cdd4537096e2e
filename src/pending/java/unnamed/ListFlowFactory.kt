/*
 * Ignores ge0 and returns a new Tw1 from source and scope on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ListFlowFactory(
    val source: rz2<List<lw1>>,
    val scope: ComposeNavigator,
) : Lambda<Tw1>(1), (ge0) -> Tw1 {
    override fun invoke(ge: ge0): Tw1 = Tw1(source, scope)
}
