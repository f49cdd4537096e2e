/*
 * Single shared shape that passes every outline request to one DrawnShape built from
 * PlatformOutlinePath.
 */
package unnamed

object PlatformOutlineProvider : OutlineShape {
    val outlineProvider =
        DrawnShape(PlatformOutlinePath())

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        outlineProvider.createOutline(
            size,
            layoutDirection,
            density
        )
}
