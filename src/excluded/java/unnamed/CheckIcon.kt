/*
 * Lazily builds and caches a 24-by-24 check-mark vector image. The first read of Check draws one
 * closed, filled black path and stores the result in _check. Later reads return that same
 * instance.
 */
package unnamed

object CheckIcon {
    var _check: VectorImage? = null

    val Check: VectorImage
        get() {
            if (_check != null) {
                return _check!!
            }
            val builder = VectorImage.Builder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(Colors.black)
            val nodes = ArrayList<PathStep>(32)
            // The outline runs from the inner corner out to the short arm, across its width, down
            // to the bottom point, out to the long arm's tip, across, and closes back at the
            // corner.
            nodes.add(PathStep.MoveTo(9.0f, 16.17f))
            nodes.add(PathStep.LineTo(4.83f, 12.0f))
            nodes.add(PathStep.RelativeLineTo(-1.42f, 1.41f))
            nodes.add(PathStep.LineTo(9.0f, 19.0f))
            nodes.add(PathStep.LineTo(21.0f, 7.0f))
            nodes.add(PathStep.RelativeLineTo(-1.41f, -1.41f))
            nodes.add(PathStep.Close)
            VectorImage.Builder.addPath(builder, nodes, fill)
            _check = builder.build()
            return _check!!
        }
}
