/*
 * Immutable value of a scale factor, transform origin and float state, with equality, hashing and
 * text built from all three.
 */
package unnamed

class ScaleData(
    scale: Float,
    transformOrigin: TransformOrigin,
    animationSpec: MutableState2<Float>,
) {
    val scale: Float = scale

    val transformOrigin: TransformOrigin = transformOrigin

    val animationSpec = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleData) return false

        // compareTo, not ==, so NaN equals NaN and 0.0 differs from -0.0, matching Float.hashCode
        // below.
        if (scale.compareTo(other.scale) != 0) return false
        if (transformOrigin != other.transformOrigin) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        // 31-multiplier combination in field order, consistent with equals.
        var result = scale.hashCode()
        result = 31 * result + transformOrigin.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is labelled Scale, not ScaleData.
        return "Scale(scale=$scale, transformOrigin=$transformOrigin, animationSpec=$animationSpec)"
    }
}
