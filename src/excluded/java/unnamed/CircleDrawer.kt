package unnamed

/** Draws a full-height vertical bar, [radius] wide, along the left edge of the draw area. */
public class CircleDrawer(
    public val color : Long,
    public val radius : Float,
) : (MapDrawScope) -> Unit {
    override fun invoke(scope: MapDrawScope) {
        with(scope) {
            val strokeWidth = radius.toPx()
            // Centred at half the stroke width, so the bar spans x 0 to radius. For example, a 4px
            // radius covers 0..4.
            val start = packOffset(radius.toPx() / 2, 0f)
            // Runs from y 0 to the full height of the draw area.
            val end = packOffset(radius.toPx() / 2, sizeHeight(size))

            drawLine(color, start, end, strokeWidth)
        }
    }
}
