/*
 * Each invocation draws a shape for the bounds source at the size sizeProvider currently reports.
 */
package unnamed

class BoundsDrawer(
    private val bounds: BoundsSource,
    private val sizeProvider: ColorStateWrapper
) : Function1<MapDrawScope, Unit> {
    override fun invoke(scope: MapDrawScope) {
        drawShapeAt(scope, bounds, sizeProvider.getSize())
    }
}
