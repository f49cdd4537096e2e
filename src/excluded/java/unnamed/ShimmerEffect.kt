/*
 * Describes a shimmer highlight for a FloatAnimationSource2. It supplies a gradient that fades to
 * transparent at both ends and is sized from the content, and it returns the animation spec it was
 * given. It also maps animation progress to an alpha value that rises and then falls.
 */
package unnamed

class ShimmerEffect(
    private val highlightColor: Color,
    private val animationSpec: AnimationSpecFactory<Float>,
    private val progressForMaxAlpha: Float
) : FloatAnimationSource2 {
    /**
     * The gradient spans twice the larger content side in pixels, with a floor of 0.01; for
     * example, 100 by 40 at density 2 gives 400.
     */
    override fun animation(contentSize: Long, density: Float): ShimmerGradient =
        ShimmerGradient(
            colors = ListUtils.listOf(
                highlightColor.withAlpha(0f),
                highlightColor,
                highlightColor.withAlpha(0f)
            ),
            gradientStartPosition = OffsetFromFractions(horizontal = 0f, vertical = 0f),
            gradientSizePx = (coerceAtLeast(maxOf(PackedSize2.getWidth(contentSize), PackedSize2.getHeight(contentSize)) * density * 2, 0.01f)),
            0
        )

    override fun animationSpec(): AnimationSpecFactory<Float> = animationSpec

    /**
     * Gives a triangular ramp: 0 at progress 0, 1 at progressForMaxAlpha, 0 again at progress 1.
     * With progressForMaxAlpha 0.6, progress 0.3 gives 0.5 on the way up and 0.8 gives 0.5 on the
     * way down.
     */
    override fun snapshot(progress: Float): Float = if (progress <= progressForMaxAlpha) {
        lerp(start = 0f, stop = 1f, fraction = progress / progressForMaxAlpha)
    } else {
        lerp(start = 1f, stop = 0f, fraction = (progress - progressForMaxAlpha) / (1 - progressForMaxAlpha))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerEffect) return false

        if (highlightColor != other.highlightColor) return false
        if (animationSpec != other.animationSpec) return false
        // compareTo counts NaN as equal to NaN and 0f as different from -0f, which matches
        // Float.hashCode used below.
        if (progressForMaxAlpha.compareTo(other.progressForMaxAlpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }

    override fun toString(): String =
        "Shimmer(highlightColor=$highlightColor, animationSpec=$animationSpec, progressForMaxAlpha=$progressForMaxAlpha)"
}
