/*
 * Builds the 24 by 24 Filled.Search vector icon on first request: a ring with a diagonal handle,
 * drawn with a default solid fill. The icon is cached in cachedIcon, so later calls return the
 * same instance.
 */
package unnamed

object SearchIcon {
    @JvmField
    var cachedIcon: VectorImage? = null

    fun getIcon(): VectorImage {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        val builder = VectorImage.Builder(
            "Filled.Search",
            24.0f,
            24.0f,
            24.0f,
            24.0f,
            0L,
            0,
            false,
            96
        )
        val solidColor = SolidFill(ColorValues.DEFAULT)
        val pathBuilder = PathBuilder()
        // The first subpath traces the outer edge. It runs from the handle joint around a circle
        // of radius 6.5 centred at 9.5, 9.5, then out along the handle to its far end near 20.49,
        // 19.
        pathBuilder.moveTo(15.5f, 14.0f)
        pathBuilder.horizontalLineToRelative(-0.79f)
        pathBuilder.lineToRelative(-0.28f, -0.27f)
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        pathBuilder.lineToRelative(0.27f, 0.28f)
        pathBuilder.verticalLineToRelative(0.79f)
        pathBuilder.lineToRelative(5.0f, 4.99f)
        pathBuilder.lineTo(20.49f, 19.0f)
        pathBuilder.lineToRelative(-4.99f, -5.0f)
        pathBuilder.close()
        // The second subpath traces the ring's inner edge, a circle of radius 4.5 around the same
        // centre.
        pathBuilder.moveTo(9.5f, 14.0f)
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
        pathBuilder.close()
        // Both subpaths are added as a single path with the same fill.
        builder.addPath(pathBuilder.nodes, solidColor)
        val icon = builder.build()
        cachedIcon = icon
        return icon
    }
}
