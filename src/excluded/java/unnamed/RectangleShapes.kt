/*
 * Shape singleton whose outline is always a rectangle covering the full given size.
 */
package unnamed

val RectangleShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(Offset.Zero, size))

    override fun toString(): String = "RectangleShape"
}
