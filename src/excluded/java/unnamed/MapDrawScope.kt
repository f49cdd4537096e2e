/*
 * Describes a drawing surface: an implementer supplies drawContext, layoutDirection and the
 * abstract draw primitives, and the scope derives size and center from drawContext's size. Offsets
 * and sizes travel as packed Long values, which are split with PackedOffset and PackedSize2. The
 * companion holds plain functions that take the scope as their first argument. Most of them fill
 * in defaults such as alpha 1.0, EmptyBrush paint, a null color filter and blend mode 3, then
 * forward to a single primitive, so a call site passes only what differs.
 */
package unnamed

/**
 * Receiver scope providing access to a [DrawParamsHolder] as well as a base set of draw operations.
 */
interface MapDrawScope : Density {

    /**
     * This is the only source for size and center below, so its size must stay current for the
     * companion defaults that derive areas from it.
     */
    val drawContext: DrawParamsHolder

    val layoutDirection: LayoutDirection

    /** Size of the drawing area, read from [drawContext]. */
    val size: Long
        get() = drawContext.size

    /** Center of the drawing area, read from [drawContext]. */
    val center: Long
        get() = Offsets.center(drawContext.size)

    /**
     * In the companion only drawCenteredDefaults calls this, passing alpha 1.0, EmptyBrush, no
     * color filter and blend mode 3.
     */
    fun drawLine(
        start: Long,
        strokeWidth: Float,
        end: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * In the companion only Empty reaches this, drawing at offset 0L with alpha 1.0 and
     * EmptyBrush.
     */
    fun drawImage(
        image: SlotCounter,
        offset: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * This is the nine-argument form that implementers provide, and both the ten-argument overload
     * below and drawWithDefaults end up here.
     */
    fun drawArc(
        image: SlotCounter,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * Forwards to the [drawArc] overload without filter quality, which this default body drops;
     * the blend mode is passed on.
     */
    fun drawArc(
        image: SlotCounter,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        filterQuality: Int,
        blendMode: Int,
    ) {
        // Because drawWithDefaults calls the ten-argument form, an implementer that overrides only
        // the nine-argument form still receives those calls through this body.
        drawArc(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            alpha,
            paint,
            colorFilter,
            blendMode
        )
    }

    /**
     * drawArcDefaults forwards here with a null color filter.
     */
    fun drawRoute(
        route: Path2,
        style: Token,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * Unlike most primitives here, paint comes before alpha, and drawOvalDefaults passes its
     * arguments in that order.
     */
    fun drawRect(
        topLeft: Long,
        size: Long,
        cornerOffset: Long,
        size1: Long,
        paint: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * drawAtOffset calls this with topLeft fixed at 0L, EmptyBrush and a null color filter.
     */
    fun drawRectAt(
        offset: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * drawPathDefaults forwards here with alpha 1.0 and blend mode 3.
     */
    fun drawBitmap(
        bitmap: Path2,
        offset: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * drawRectDefaults forwards here with alpha 1.0, no color filter and blend mode 3, and gives
     * paint no default.
     */
    fun drawRoundRect(
        offset: Long,
        radiusX: Float,
        radiusY: Float,
        cornerOffset: Long,
        size: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    fun drawPolyline(
        points: Token,
        offset: Long,
        size: Long,
        center: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * No companion helper forwards here, so callers supply every argument.
     */
    fun drawCircle(
        solidColor: SolidColor,
        center: Long,
        radius: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * drawLineDefaults forwards here with no path effect, alpha 1.0, no color filter and blend
     * mode 3.
     */
    fun drawLineWithStroke(
        start: Long,
        end: Long,
        color: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: FlowKt?,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * drawRoundRectDefaults forwards here with cap 0, no path effect and no color filter.
     */
    fun drawPolylineWithStroke(
        points: Token,
        offset: Long,
        size: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: FlowKt?,
        alpha: Float,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * drawShapeDefaults forwards here with a null color filter.
     */
    fun drawPath(
        path: Token,
        offset: Long,
        size: Long,
        alpha: Float,
        paint: DrawStyle,
        colorFilter: ColorFilterWrapper?,
        blendMode: Int
    )

    /**
     * Defaults are written as default parameter values, so a later default such as size can read
     * an earlier parameter such as cornerOffset or the scope itself.
     */
    companion object {

        /** Calls [drawArc]; the destination size defaults to the source size. */
        fun drawWithDefaults(
            tf: MapDrawScope,
            image: SlotCounter,
            srcOffset: Long = 0,
            srcSize: Long,
            dstOffset: Long = 0,
            dstSize: Long = srcSize,
            alpha: Float = 1.0f,
            paint: DrawStyle = EmptyBrush,
            colorFilter: ColorFilterWrapper?,
            filterQuality: Int = 1,
            blendMode: Int = 3
        ) = tf.drawArc(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            alpha,
            paint,
            colorFilter,
            filterQuality,
            blendMode
        )

        /** Calls [drawRectAt] at the origin; the size defaults to the whole drawing area. */
        fun drawAtOffset(
            tf: MapDrawScope,
            offset: Long,
            center: Long = offsetBetween(tf.size, 0L),
            alpha: Float = 1.0f,
            blendMode: Int = 3
        ) = tf.drawRectAt(offset, 0L, center, alpha, EmptyBrush, null, blendMode)

        // Only cap has a default, 0, while path effect, alpha, color filter and blend mode are
        // fixed rather than exposed.
        fun drawLineDefaults(
            tf: MapDrawScope,
            start: Long,
            end: Long,
            color: Long,
            strokeWidth: Float,
            cap: Int = 0
        ) = tf.drawLineWithStroke(
            start,
            end,
            color,
            strokeWidth,
            cap,
            null,
            1.0f,
            null,
            3
        )

        // Fixes alpha at 1.0 and blend mode at 3 for drawBitmap, and paint and color filter may be
        // left out.
        fun drawPathDefaults(
            tf: MapDrawScope,
            bitmap: Path2,
            offset: Long,
            paint: DrawStyle = EmptyBrush,
            colorFilter: ErrorResult3? = null
        ) = tf.drawBitmap(bitmap, offset, 1.0f, paint, colorFilter, 3)

        /** Calls [drawRoundRect]; the size defaults to the area left after [cornerOffset]. */
        fun drawRectDefaults(
            tf: MapDrawScope,
            offset: Long,
            radiusX: Float,
            radiusY: Float,
            cornerOffset: Long = 0L,
            size: Long = offsetBetween(tf.size, cornerOffset),
            paint: DrawStyle
        ) = tf.drawRoundRect(offset, radiusX, radiusY, cornerOffset, size, 1.0f, paint, null, 3)

        /** Calls [drawLine]; by default spans half the smaller side and ends at the center. */
        fun drawCenteredDefaults(
            tf: MapDrawScope,
            start: Long,
            strokeWidth: Float = PackedSize2.minDimension(tf.size) / 2.0f,
            end: Long = tf.center
        ) = tf.drawLine(start, strokeWidth, end, 1.0f, EmptyBrush, null, 3)

        // For example, with tf.size 100 by 80 and offset (10, 20), center defaults to
        // offsetBetween's 90 by 60, the area from the offset to the far corner.
        fun drawShapeDefaults(
            tf: MapDrawScope,
            path: Token,
            offset: Long = 0L,
            center: Long = offsetBetween(tf.size, offset),
            alpha: Float = 1.0f,
            paint: DrawStyle = EmptyBrush,
            blendMode: Int = 3
        ) = tf.drawPath(path, offset, center, alpha, paint, null, blendMode)

        // Takes a Navigator rather than a MapDrawScope and draws the image at offset 0L with alpha
        // 1.0, EmptyBrush and blend mode 3.
        fun Empty(zw: Navigator, image: SlotCounter, colorFilter: ErrorResult3) =
            zw.drawImage(image, 0L, 1.0f, EmptyBrush, colorFilter, blendMode = 3)

        // Passes offset and size as drawRect's topLeft and size, srcOffset and srcSize as its
        // cornerOffset and size1, and style as the paint.
        fun drawOvalDefaults(
            tf: MapDrawScope,
            offset: Long,
            size: Long,
            srcOffset: Long,
            srcSize: Long,
            style: StrokeStyle = EmptyBrush
        ) = tf.drawRect(offset, size, srcOffset, srcSize, style, 1.0f, null, 3)

        /** Size that remains of [size] after moving by [offset]. */
        fun offsetBetween(size: Long, offset: Long) = Offsets.of(
            PackedSize2.getWidth(size) - PackedOffset.getX(offset),
            PackedSize2.getHeight(size) - PackedOffset.getY(offset)
        )

        // Forwards to drawRoute with no color filter, while alpha, paint and blend mode can be
        // overridden.
        fun drawArcDefaults(
            tf: MapDrawScope,
            path: Path2,
            style: Token,
            alpha: Float = 1.0f,
            paint: StrokeStyle = EmptyBrush,
            blendMode: Int = 3
        ) = tf.drawRoute(path, style, alpha, paint, null, blendMode)

        // Forwards to drawPolylineWithStroke with cap 0, no path effect, no color filter and blend
        // mode 3, and only alpha has a default.
        fun drawRoundRectDefaults(
            zw: Navigator,
            points: Token,
            offset: Long,
            size: Long,
            strokeWidth: Float,
            alpha: Float = 1.0f
        ) = zw.drawPolylineWithStroke(points, offset, size, strokeWidth, 0, null, alpha, null, 3)

        fun drawLabelDefaults(
            zw: Navigator,
            points: Token,
            offset: Long = 0L,
            center: Long = offsetBetween(zw.size, offset),
            size: Long,
            paint: DrawStyle = EmptyBrush
        ) = zw.drawPolyline(points, offset, center, size, 1.0f, paint, null, 3)
    }
}
