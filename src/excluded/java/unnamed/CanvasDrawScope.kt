/*
 * Draws shapes, lines, paths and images onto the canvas held in drawParams. Before each draw it
 * turns the call's color or brush, alpha, style, filter and blend mode into paint state. Two
 * paints, one fill and one stroke, are created on first use and then reused by every call, so each
 * helper resets every property its draw depends on. It writes a property only when the value
 * differs from the current one. configureFillPaint serves solid colors and obtainPaint serves
 * brushes and images; both pick the paint through paintForStyle, while the line methods take the
 * stroke paint directly. DrawParamsHolder exposes the same drawParams for reading and replacing.
 */
package unnamed

internal class CanvasDrawScope : MapDrawScope {
    /**
     * Created lazily by getStrokePaint and shared by stroked shapes and both line methods, so a
     * property set by one call stays until a later call overwrites it.
     */
    private var strokePaint: BrushState? = null
    /**
     * Created lazily in paintForStyle for Fill and reused by every filled draw.
     */
    private var fillPaint: BrushState? = null

    /**
     * Starts with a zero size and a default canvas. Density, direction, canvas and size can be
     * replaced through the holder, and every draw call reads the canvas from here at the moment it
     * runs.
     */
    val drawParams = DrawParams(
        density = CommonUtils.unitScale,
        layoutDirection = LayoutDirection.Ltr,
        canvas = DefaultCanvasDrawer(),
        size = PackedSize2(0L),
    )
    /**
     * Keeps a reference to this scope, so its getters and setters act on drawParams itself.
     */
    private val holder = DrawParamsHolder(this)

    override val density get() = drawParams.density.density
    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection
    override val fontScale get() = drawParams.density.fontScale
    override val drawContext: DrawParamsHolder get() = holder

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        // Only radius and center go to the canvas; color, alpha and fill or stroke travel in the
        // paint.
        drawParams.canvas.drawCircle2(
            radius,
            center,
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawWithOptions(
        image: SlotCounter,
        topLeft: Long,
        size: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // Copies the source region given by topLeft and size into the destination given by
        // dstOffset and dstSize. With no brush, obtainPaint sets the paint to black at the given
        // alpha, and filterQuality is passed through rather than fixed at 1 as in drawImage.
        drawParams.canvas.drawImageRect(
            image,
            topLeft,
            size,
            dstOffset,
            dstSize,
            obtainPaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        // The packed offset and size become left, top, right and bottom edges: topLeft (10, 20)
        // with size 30x40 gives 10, 20, 40, 60.
        drawParams.canvas.drawRoundRect(
            PackedOffset.getX(topLeft),
            PackedOffset.getY(topLeft),
            (PackedOffset.getX(topLeft) + PackedSize2.getWidth(size)),
            (PackedOffset.getY(topLeft) + PackedSize2.getHeight(size)),
            CornerRadiusUtil.getX(cornerRadius),
            CornerRadiusUtil.getY(cornerRadius),
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawImage(
        image: SlotCounter,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        // Draws the whole image at topLeft with filter quality fixed at 1 and no brush.
        drawParams.canvas.drawImageAt(
            image,
            topLeft,
            obtainPaint(null, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawRoute(
        path: Path2,
        token: Token,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        // The Token is applied to the paint as a brush, unlike drawPath below, which fills with a
        // solid color.
        drawParams.canvas.drawPath(
            path,
            obtainPaint(token, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        drawParams.canvas.drawRectBounds(
            PackedOffset.getX(topLeft),
            PackedOffset.getY(topLeft),
            (PackedOffset.getX(topLeft) + PackedSize2.getWidth(size)),
            (PackedOffset.getY(topLeft) + PackedSize2.getHeight(size)),
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Same canvas call as drawRoute, but the paint comes from configureFillPaint with a solid
     * color.
     */
    override fun drawPath(
        path: Path2,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        drawParams.canvas.drawPath(
            path,
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        // Angles pass through unchanged, and the bounds of the arc's oval come from topLeft and
        // size as in drawRoundRect.
        drawParams.canvas.drawArc(
            PackedOffset.getX(topLeft),
            PackedOffset.getY(topLeft),
            (PackedOffset.getX(topLeft) + PackedSize2.getWidth(size)),
            (PackedOffset.getY(topLeft) + PackedSize2.getHeight(size)),
            startAngle,
            sweepAngle,
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawBrushRoundRect(
        brush: Token,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        // Same bounds as drawRoundRect, but the paint is configured by the brush through
        // obtainPaint.
        drawParams.canvas.drawRoundRect(
            PackedOffset.getX(topLeft),
            PackedOffset.getY(topLeft),
            (PackedOffset.getX(topLeft) + PackedSize2.getWidth(size)),
            (PackedOffset.getY(topLeft) + PackedSize2.getHeight(size)),
            CornerRadiusUtil.getX(cornerRadius),
            CornerRadiusUtil.getY(cornerRadius),
            obtainPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawOval(
        brush: SolidBrush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        drawParams.canvas.drawOval(
            PackedOffset.getX(topLeft),
            PackedOffset.getY(topLeft),
            (PackedOffset.getX(topLeft) + PackedSize2.getWidth(size)),
            (PackedOffset.getY(topLeft) + PackedSize2.getHeight(size)),
            obtainPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawLineWithStroke(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffectHandle?,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        val paint = getStrokePaint()
        // Alpha scales the color's own alpha instead of replacing it: a color at alpha 0.8 drawn
        // with alpha 0.5 ends at 0.4. At exactly 1 the color is used as given.
        val adjustedColor = if (alpha != 1f) Color2.withModifiedAlpha(color, Color2.alpha(color) * alpha) else color
        (paint as BrushState).apply {
            if (!Color2.isSameColor(this.color, adjustedColor)) {
                this.color = adjustedColor
            }
            // Clears any shader left on the shared stroke paint by an earlier brush draw, so only
            // the color applies.
            if (shader != null) {
                shader = null
            }
            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }
            if (!BlendModeUtil.isSame(this.blendMode, blendMode)) {
                this.blendMode = blendMode
            }
            if (internalPaint.strokeWidth != strokeWidth) {
                this.strokeWidth = strokeWidth
            }
            // A line call carries no miter or join, so both are reset to fixed values whatever an
            // earlier StrokeStyle draw left on the shared paint.
            if (internalPaint.strokeMiter != 4.0f) {
                strokeMiter = 4.0f
            }
            if (!StrokeCapUtil.isSame(strokeCap, cap)) {
                strokeCap = cap
            }
            if (!StrokeJoinUtil.isSame(strokeJoin, 0)) {
                strokeJoin = 0
            }
            if (this.pathEffect != pathEffect) {
                this.pathEffect = pathEffect
            }
            // Current filter quality is read back from isFilterBitmap as 1 or 0, and it is set to
            // 1 when it is not already 1.
            if (!PathEffectHandle.isSameFilterQuality(if (internalPaint.isFilterBitmap) 1 else 0, 1)) {
                filterQuality = 1
            }
        }

        // The paint is handed over only after every setting is made, because the same object
        // serves other stroke draws.
        canvas.drawLine(start, end, paint)
    }

    override fun drawBrushLine(
        brush: Token?,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffectHandle?,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        val paint = getStrokePaint()
        // A brush configures the paint itself from alpha and the scope's size. Without a brush
        // only alpha is updated, and color and shader stay as the previous call left them.
        if (brush != null) {
            brush.applyTo(alpha, size, paint)
        } else {
            (paint as BrushState).apply {
                if (this.alpha != alpha) {
                    this.alpha = alpha
                }
            }
        }
        (paint as BrushState).apply {
            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }
            if (!BlendModeUtil.isSame(this.blendMode, blendMode)) {
                this.blendMode = blendMode
            }
            if (internalPaint.strokeWidth != strokeWidth) {
                this.strokeWidth = strokeWidth
            }
            if (internalPaint.strokeMiter != 4.0f) {
                strokeMiter = 4.0f
            }
            if (!StrokeCapUtil.isSame(strokeCap, cap)) {
                strokeCap = cap
            }
            if (!StrokeJoinUtil.isSame(strokeJoin, 0)) {
                strokeJoin = 0
            }
            if (this.pathEffect != pathEffect) {
                this.pathEffect = pathEffect
            }
            if (!PathEffectHandle.isSameFilterQuality(if (internalPaint.isFilterBitmap) 1 else 0, 1)) {
                filterQuality = 1
            }
        }

        canvas.drawLine(start, end, paint)
    }

    override fun drawBrushRect(
        brush: Token,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ) {
        drawParams.canvas.drawRectBounds(
            PackedOffset.getX(topLeft),
            PackedOffset.getY(topLeft),
            (PackedOffset.getX(topLeft) + PackedSize2.getWidth(size)),
            (PackedOffset.getY(topLeft) + PackedSize2.getHeight(size)),
            obtainPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    /**
     * Picks the fill or stroke paint by style, sets the color with alpha folded in and clears any
     * shader. It then applies filter, blend mode and filter quality 1. It returns the same cached
     * object on each call, so the result must be used before the next draw changes it.
     */
    fun configureFillPaint(
        color: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    ): PaintHandle {
        val paint = paintForStyle(style)
        // Same alpha rule as in drawLineWithStroke: the given alpha scales the color's alpha
        // unless it is exactly 1.
        val adjustedColor = if (alpha != 1.0f) Color2.withModifiedAlpha(color, Color2.alpha(color) * alpha) else color
        (paint as BrushState).apply {
            if (!Color2.isSameColor(this.color, adjustedColor)) {
                this.color = adjustedColor
            }
            if (shader != null) {
                shader = null
            }
            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }
            if (!BlendModeUtil.isSame(this.blendMode, blendMode)) {
                this.blendMode = blendMode
            }
            if (!PathEffectHandle.isSameFilterQuality(if (internalPaint.isFilterBitmap) 1 else 0, 1)) {
                filterQuality = 1
            }
        }
        return paint
    }

    /**
     * Builds the stroke paint on the first call and caches it; later calls return the same
     * instance without touching its settings.
     */
    fun getStrokePaint(): PaintHandle {
        return strokePaint ?: PaintFactory.createPaint().also {
            // stroke style
            it.style = 1
            strokePaint = it
        }
    }

    /**
     * Fill returns the cached fill paint unchanged. A StrokeStyle returns the stroke paint after
     * copying the style's width, cap, miter and join onto it.
     */
    fun paintForStyle(style: DrawStyle): PaintHandle {
        val paint: PaintHandle = when (style) {
            Fill -> {
                fillPaint ?: PaintFactory.createPaint().also {
                    // fill style
                    it.style = 0
                    fillPaint = it
                }
            }

            is StrokeStyle -> {
                // These four settings are overwritten on every stroked shape draw, which replaces
                // the fixed miter and join the line methods set.
                getStrokePaint().also {
                    (it as BrushState).apply {
                        if (internalPaint.strokeWidth != style.width) {
                            strokeWidth = style.width
                        }
                        if (!StrokeCapUtil.isSame(strokeCap, style.cap)) {
                            strokeCap = style.cap
                        }
                        if (internalPaint.strokeMiter != style.miter) {
                            strokeMiter = style.miter
                        }
                        if (!StrokeJoinUtil.isSame(strokeJoin, style.join)) {
                            strokeJoin = style.join
                        }
                        // both sides are always null, so the path effect is never touched here
                        if (null != null) {
                            pathEffect = null
                        }
                    }
                }
            }
        }
        return paint
    }

    /**
     * Prepares paint for brush and image draws. A non-null brush configures the paint itself; with
     * null, the paint is reset to plain black with no shader at the given alpha, so an image draw
     * is affected only by alpha. Filter, blend mode and the caller's filter quality are then
     * applied in both cases.
     */
    fun obtainPaint(
        brush: Token?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int,
        filterQuality: Int
    ): PaintHandle {
        val paint = paintForStyle(style)
        if (brush != null) {
            brush.applyTo(alpha, size, paint)
        } else {
            (paint as BrushState).apply {
                if (shader != null) {
                    shader = null
                }
                if (!Color2.isSameColor(color, Color2.Black)) {
                    color = Color2.Black
                }
                if (this.alpha != alpha) {
                    this.alpha = alpha
                }
            }
        }

        (paint as BrushState).apply {
            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }
            if (!BlendModeUtil.isSame(this.blendMode, blendMode)) {
                this.blendMode = blendMode
            }
            if (!PathEffectHandle.isSameFilterQuality(if (internalPaint.isFilterBitmap) 1 else 0, filterQuality)) {
                this.filterQuality = filterQuality
            }
        }

        return paint
    }

    /**
     * All four values are vars so the holder can replace any of them in place.
     */
    data class DrawParams(
        var density: DensityImpl,
        var layoutDirection: LayoutDirection,
        var canvas: CanvasDrawer,
        var size: PackedSize2,
    )
}
