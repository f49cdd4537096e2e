package unnamed

/**
 * A rectangle given by its edges, with one corner radius per corner, each packed into a [Long].
 *
 * @param left left-most point of the rectangle.
 * @param top top-most point of the rectangle.
 * @param right right-most point of the rectangle.
 * @param bottom bottom-most point of the rectangle.
 * @param topLeftRadius the top left corner's radius.
 * @param topRightRadius the top right corner's radius.
 * @param bottomRightRadius the bottom right corner's radius.
 * @param bottomLeftRadius the bottom left corner's radius.
 */
data class RoundedRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Long,
    val topRightRadius: Long,
    val bottomRightRadius: Long,
    val bottomLeftRadius: Long
) {
    /**
     * Negative if right is less than left.
     */
    val width: Float
        get() = right - left

    val height: Float
        get() = bottom - top

    override fun toString(): String {
        val rectString = "${left.formatFloat()}, ${top.formatFloat()}, " +
                        "${right.formatFloat()}, ${bottom.formatFloat()}"

        // When all four corners match, only one radius is printed.
        val radius = if (topLeftRadius.areEqual(topRightRadius) &&
            topRightRadius.areEqual(bottomRightRadius) &&
            bottomRightRadius.areEqual(bottomLeftRadius)
        ) {
            // Equal x and y print as "radius=r", otherwise as "x=..., y=...".
            if (topLeftRadius.cornerX == topLeftRadius.cornerY) {
                "radius=${topLeftRadius.cornerX.formatFloat()}"
            } else {
                "x=${topLeftRadius.cornerX.formatFloat()}, y=${topLeftRadius.cornerY.formatFloat()}"
            }
        } else {
            "topLeft=${topLeftRadius.describe()}, topRight=${topRightRadius.describe()}, " +
                    "bottomRight=${bottomRightRadius.describe()}, " +
                    "bottomLeft=${bottomLeftRadius.describe()}"
        }

        // The output has the form RoundRect(rect=l, t, r, b, <radius part>).
        return "RoundRect(rect=$rectString, $radius)"
    }
}
