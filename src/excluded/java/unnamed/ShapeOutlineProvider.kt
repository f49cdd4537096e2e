/*
 * Ignores size, direction and density, so every outline wraps the same source as a layer bounds
 * source.
 */
package unnamed

class ShapeOutlineProvider(private val source: OutlineSource) : OutlineShape {

    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density
    ): BoundsSource {
        return BoundsSource.LayerBoundsSource(source)
    }
}
