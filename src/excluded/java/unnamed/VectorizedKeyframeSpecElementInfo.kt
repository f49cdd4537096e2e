/*
 * Bundles one keyframe's animation vector value with the easing and arc mode used for it.
 */
package unnamed

data class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(
    val vectorValue: V,
    val easing: Easing,
    val arcMode: ArcMode,
)
