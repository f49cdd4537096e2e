package unnamed

sealed class CrossAxisAlignment {
    abstract fun align(size: Int, layoutDirection: CordinatorLayout): Int

    /**
     * Align at the center of the container
     */
    object Center : CrossAxisAlignment() {
        /**
         * Integer division rounds down, so a size of 5 gives 2.
         */
        override fun align(size: Int, layoutDirection: CordinatorLayout): Int = size / 2
    }

    /**
     * Align at the left of the container if [CordinatorLayout] is [CordinatorLayout.Ltr].
     * Align at the right of the container otherwise.
     */
    object Start : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: CordinatorLayout): Int {
            return when(layoutDirection) {
                // Any direction other than Ltr is treated as right-to-left.
                CordinatorLayout.Ltr -> 0
                else -> size
            }
        }
    }

    /**
     * Align at the right of the container if [CordinatorLayout] is [CordinatorLayout.Ltr].
     * Align at the left of the container otherwise.
     */
    object End : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: CordinatorLayout): Int {
            return when(layoutDirection) {
                CordinatorLayout.Ltr -> size
                else -> 0
            }
        }
    }

    /**
     * Vertical variant of cross axis alignment.
     * Arrange the children vertically using the [AxisAlignment.Vertical]
     */
    data class VerticalCrossAxisAlignment(val vertical: AxisAlignment.Vertical) : CrossAxisAlignment() {
        /**
         * The layout direction is ignored, and the vertical alignment receives 0 and size.
         */
        override fun align(size: Int, layoutDirection: CordinatorLayout): Int = vertical.align(0, size)

        /**
         * Only bias is hashed, while the generated equals compares vertical. Equal instances must
         * therefore have equal bias.
         */
        override fun hashCode(): Int = vertical.bias.hashCode()
    }

    /**
     * Horizontal variant of cross axis alignment.
     * Arrange the children horizontally using the [AxisAlignment.Horizontal]
     */
    data class HorizontalCrossAxisAlignment(val horizontal: AxisAlignment.Horizontal) : CrossAxisAlignment() {
        /**
         * Unlike the vertical variant, this one passes the layout direction on.
         */
        override fun align(size: Int, layoutDirection: CordinatorLayout): Int =
            horizontal.align(0, size, layoutDirection)

        override fun hashCode(): Int = horizontal.bias.hashCode()
    }
}
