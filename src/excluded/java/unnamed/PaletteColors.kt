/*
 * Holds two easing curves as object properties. They are built together with the init blocks, in
 * declaration order, when the object is first accessed.
 */
package unnamed

object PaletteColors {
    val crimson = BezierEasing(0.2f, 0.0f, 0.0f, 1.0f)

    // Curves that are built but not kept.
    init {
        BezierEasing(0.3f, 0.0f, 0.8f, 0.15f)
        BezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
        BezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
        BezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
        BezierEasing(0.0f, 0.0f, 0.2f, 1.0f)
    }

    val blue = BezierEasing(0.0f, 0.0f, 1.0f, 1.0f)

    init {
        BezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
        BezierEasing(0.3f, 0.0f, 1.0f, 1.0f)
        BezierEasing(0.0f, 0.0f, 0.0f, 1.0f)
    }
}
