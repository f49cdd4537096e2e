/*
 * Builds animation targets and specs and maps float values.
 */
package unnamed

@StableApi
interface FloatAnimationSource2 {
    fun createAnimation(from: Long, velocity: Float): AnimationTarget

    fun createAnimationSpec(): AnimationSpecFactory<Float>

    fun calculateValue(value: Float): Float
}
