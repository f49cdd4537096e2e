package unnamed

/**
 * Base class for content that draws itself into a [MapDrawScope], optionally
 * through a layer that applies an alpha value or a color filter.
 */
abstract class Painter {
    init {
        { drawScope: MapDrawScope -> onDraw(drawScope) }
    }

    /**
     * Draws the content of this painter. Subclasses provide the actual implementation.
     */
    abstract fun onDraw(drawScope: MapDrawScope)

    /**
     * Size of the painter's intrinsic dimensions.
     */
    abstract val intrinsicSize: Long

    /**
     * Created only when alpha or a color filter must go through a layer, then reused by later
     * draws.
     */
    private var paint: LayerPaint? = null

    // Remember our previous values so we don't have to reapply them all the time
    private var alpha = 1.0f
    private var colorFilter: ColorFilterWrapper? = null
    internal var useLayer: Boolean = false

    private var layoutDirection = LayoutDirection.Ltr

    /**
     * Called when the layout direction of the draw scope has changed.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Returns true if the subclass applies [alpha] itself; otherwise it is
     * applied through a layer paint.
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Returns true if the subclass applies [colorFilter] itself; otherwise it is
     * applied through a layer paint.
     */
    open fun applyColorFilter(colorFilter: ColorFilterWrapper?): Boolean = false

    /**
     * Draws this [Painter] into the receiver within the given [size]. The drawing
     * area is inset to [size], and a layer is used when [alpha] or [colorFilter]
     * has to be applied through a paint.
     *
     * @param size The size to draw the Painter in.
     * @param alpha The opacity to be applied to the painter when it is rendered.
     * @param colorFilter The color filter to apply when rendering this painter.
     */
    fun MapDrawScope.draw(size: Long, alpha: Float, colorFilter: ColorFilterWrapper?) {
        // Work happens only when alpha changes, so repeated draws with the same value keep paint
        // and useLayer untouched.
        if (this@Painter.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer, so an existing paint is reset instead of a new one
                // being created.
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    val p = paint ?: createPaint()
                        .also { paint = it }
                    p.alpha = alpha
                    useLayer = true
                }
            }
            // Recorded even when the subclass applied it, so the same value is skipped next time.
            this@Painter.alpha = alpha
        }
        if (this@Painter.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val p = paint ?: createPaint()
                        .also { paint = it }

                    p.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this@Painter.colorFilter = colorFilter
        }

        // If the layout direction has changed then notify the subclass
        val localLayoutDirection = this.layoutDirection
        if (this@Painter.layoutDirection != localLayoutDirection) {
            onLayoutDirectionChanged(localLayoutDirection)
            this@Painter.layoutDirection = localLayoutDirection
        }

        // Shrink the drawing area from the right and bottom down to the requested size
        val widthOffset = (this.size.getWidth() - size.getWidth())
        val heightOffset = (this.size.getHeight() - size.getHeight())
        // With a 100x80 scope and a 60x50 size, this insets 40 from the right and 30 from the
        // bottom.
        drawContext.transform.inset(0f, 0f, widthOffset, heightOffset)

        try {
            // Zero alpha or an empty size skips drawing, but the cached state above is still
            // updated.
            if (alpha > 0.0f) {
                if (size.getWidth() > 0 && size.getHeight() > 0) {
                    if (useLayer) {
                        val bounds =
                            PrebookingUtils.toRect(
                                0L,
                                Size(size.getWidth(), size.getHeight())
                            )
                        val canvas = drawContext.canvas
                        val layerPaint = paint ?: createPaint().also { paint = it }
                        try {
                            // The layer applies the paint's alpha and color filter to everything
                            // onDraw draws within bounds.
                            canvas.saveLayer(bounds, layerPaint)
                            onDraw(this)
                        } finally {
                            // Restored in finally so the canvas save stack stays balanced if
                            // onDraw throws.
                            canvas.restore()
                        }
                    } else {
                        onDraw(this)
                    }
                }
            }
        } finally {
            // Reverses the earlier inset even when drawing throws, leaving the scope as it was.
            drawContext.transform.inset(-0f, -0f, -widthOffset, -heightOffset)
        }
    }
}
