/*
 * Holds x and y property names with path data and an easing, as a holder of float pairs.
 */
package unnamed

data class PropertyValuesHolder2D(
    val xPropertyName: String,
    val yPropertyName: String,
    val pathData: List<PathNode>,
    val interpolator: Easing,
) : PropertyValuesHolder<Pair<Float, Float>>()
