/*
 * Springs the packed-offset animatable to initialPosition using MagnifierSpecs.springSpec.
 */
package unnamed

suspend fun selectionMagnifierPositionAnimation(
    animatable: Animatable<PackedOffset, Vector2>,
    initialPosition: Long,
) {
    val target = PackedOffset(initialPosition)
    val spec = MagnifierSpecs.springSpec
    animatable.animateTo(target, spec)
}
