/*
 * Builds ShapeTokens with one shared size on all four corners, from an Int through PercentCorner
 * or from a Float; the default passes 50.
 */
package unnamed

object CornerSizeFactory {
    val defaultCornerSize: ShapeToken = ofPixels(50)

    fun ofPixels(percent: Int): ShapeToken {
        val size = PercentCorner(percent)
        return ShapeToken(size, size, size, size)
    }

    fun ofFloat(percent: Float): ShapeToken {
        val size = cf0(percent)
        return ShapeToken(size, size, size, size)
    }
}
