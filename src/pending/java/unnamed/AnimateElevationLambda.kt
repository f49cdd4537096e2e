/*
 * Copies the default, pressed, focused and hovered elevations from a source onto a target, then
 * calls update once all four are set.
 */
package unnamed

class AnimateElevationLambda(
    private val target: SizeTrackingController,
    private val source: ElevationSource
) {
    
    suspend operator fun invoke() {
        target.defaultElevation = source.defaultElevation
        target.pressedElevation = source.pressedElevation
        target.focusedElevation = source.focusedElevation
        target.hoveredElevation = source.hoveredElevation
        target.update()
    }
    
}
