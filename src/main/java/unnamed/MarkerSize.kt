/*
 * Closed set of three size presets. Each preset is a data object with a fixed width, height and
 * drawing measurements, and its toString returns its own name.
 */
package unnamed

sealed class MarkerSize(
    val width: Int,
    val height: Int,
    val strokeWidth: Float,
    val textSize: Float,
    val lineSpacing: Float,
    val padding: Float,
    val cornerRadius: Float
) {

    /**
     * Width and height are Int while the drawing values are Float. Big is 80 by 50, a 1.6 ratio
     * that Medium (48 by 30) and Small (32 by 20) share.
     */
    data object Big : MarkerSize(
        width = 80,
        height = 50,
        strokeWidth = 16.7f,
        textSize = 4f,
        lineSpacing = 2.6f,
        padding = 5f,
        cornerRadius = 3f
    ) {

        override fun toString(): String = "Big"
    }

    data object Medium : MarkerSize(
        width = 48,
        height = 30,
        strokeWidth = 10f,
        textSize = 2f,
        lineSpacing = 1.6f,
        padding = 3f,
        cornerRadius = 2f
    ) {

        override fun toString(): String = "Medium"
    }

    data object Small : MarkerSize(
        width = 32,
        height = 20,
        strokeWidth = 6.7f,
        textSize = 2.6f,
        lineSpacing = 0.9f,
        padding = 2f,
        cornerRadius = 1f
    ) {

        override fun toString(): String = "Small"
    }
}
