/*
 * Draws a border of a given width and brush around the content, shaped by an OutlineShape. The
 * constructor builds a draw lambda and hands it to a DrawNode that this node delegates to, so the
 * lambda runs whenever that node builds its draw result. The lambda picks one of three paths by
 * outline kind. Rectangles and simple rounded rectangles become stroke draws, and other rounded
 * rectangles become a path with the inner shape cut out. Generic paths are drawn into a cached
 * bitmap that CachedBorderDraw then draws. The lazily created BorderCache in outlineCache keeps
 * the reusable path, bitmap, canvas and draw scope between runs.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.min

/**
 * The three vars are read at each run of the draw lambda rather than captured at construction.
 */
class BorderModifier(
    var width: Dp,
    var brush: Token,
    var shape: OutlineShape
) : DelegatingNode() {
    /**
     * Null until the first generic or non-simple rounded outline; after that the same BorderCache
     * keeps its path, bitmap, canvas and draw scope for every later run.
     */
    var outlineCache: BorderCache? = null
    /**
     * The DrawNode built in init, also registered through delegate so it takes part in drawing.
     */
    val cacheNode: Refreshable3

    init {
        val onDraw: (DensityScope) -> ValueHolder7 = draw@{ scope ->
            val result: ValueHolder7
            // Skips the border when the width in pixels is negative or the smallest measured side
            // is not positive, drawing only the content in the else branch.
            if (scope.getDensity() * width.value >= 0f &&
                SizeMath.minDimension(scope.params.getMeasuredSize()) > 0f
            ) {
                // Zero Dp gives a one-pixel hairline; other widths round up to whole pixels, e.g.
                // 1.3dp at density 2 is 2.6, so 3.
                val strokeWidth = if (width == Dp(0f)) {
                    1f
                } else {
                    ceil(scope.getDensity() * width.value)
                }
                // the stroke may not be wider than half of the available area
                val minDimension = SizeMath.minDimension(scope.params.getMeasuredSize())
                // E.g. a 10-pixel stroke on an 11×40 box: ceil(11/2) is 6, so borderSize is 6.
                val borderSize = min(strokeWidth, ceil(minDimension / 2f))
                // A stroke is centered on its rectangle, so insetting by half the border keeps it
                // inside: 100×40 with border 4 gives top-left (2,2) and a 96×36 area.
                val halfStroke = borderSize / 2f
                val topLeft = Offsets.pack(halfStroke, halfStroke)
                val borderArea = Geometry.size(
                    SizeMath.width(scope.params.getMeasuredSize()) - borderSize,
                    SizeMath.height(scope.params.getMeasuredSize()) - borderSize
                )
                val doubleStroke = borderSize * 2f
                // True when two borders exceed the smallest side; in the 11×40 example 12 > 11, so
                // the shape is filled rather than stroked.
                val fillArea = doubleStroke > SizeMath.minDimension(scope.params.getMeasuredSize())
                val outline = shape.createOutline(
                    scope.params.getMeasuredSize(),
                    scope.params.getLayoutDirection(),
                    scope
                )
                result = when (outline) {
                    is Outline.Generic -> {
                        val currentBrush = brush
                        // When fillArea holds, the generic path is filled directly at the end of
                        // this branch instead of going through the bitmap.
                        if (!fillArea) {
                            val config: ImageConfig
                            val colorFilter: TintFilter?
                            if (currentBrush is SolidBrush) {
                                val color = currentBrush.color
                                colorFilter = TintFilter(color, 5, TintFilterFactory.DEFAULT.create(color, 5))
                                config = ImageConfig(1)
                            } else {
                                config = ImageConfig(0)
                                colorFilter = null
                            }
                            val bounds = outline.path.getBounds()
                            // Created on first need and kept, so later runs reset and refill the
                            // same path object instead of allocating one.
                            if (outlineCache == null) {
                                outlineCache = BorderCache(0)
                            }
                            val cache = outlineCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.borderPath = borderPath
                            }
                            // outline bounds minus the outline itself
                            borderPath.reset()
                            borderPath.addRect(bounds, Path.Direction.CounterClockwise)
                            borderPath.op(borderPath, outline.path, 0)
                            val bitmapRef = ValueRef<ImageBitmap>()
                            // Width goes in the high 32 bits and height in the low 32, unpacked
                            // the same way below; bounds of 10.2×20 pack as 11 and 20.
                            val boundsSize = IntSizes.pack(
                                ceil(bounds.getWidth()).toInt(),
                                ceil(bounds.getHeight()).toInt()
                            )
                            val bitmapCache = outlineCache!!
                            var bitmap = bitmapCache.imageBitmap
                            var canvas = bitmapCache.canvas
                            // An existing bitmap counts as compatible if its config is
                            // ImageConfig(0) or equals the config chosen above.
                            val compatibleConfig =
                                bitmap?.getConfig() == ImageConfig(0) || config == bitmap?.getConfig()
                            // A new bitmap and canvas are made only when missing, smaller than the
                            // measured size, or incompatible; a larger cached bitmap is reused as
                            // is.
                            if (bitmap == null || canvas == null ||
                                SizeMath.width(scope.params.getMeasuredSize()) > bitmap.getWidth() ||
                                SizeMath.height(scope.params.getMeasuredSize()) > bitmap.getHeight() ||
                                !compatibleConfig
                            ) {
                                bitmap = Geometry.createImageBitmap(
                                    (boundsSize shr 32).toInt(),
                                    (boundsSize and 0xffffffffL).toInt(),
                                    config,
                                    24
                                )
                                bitmapCache.imageBitmap = bitmap
                                canvas = Canvases.forBitmap(bitmap)
                                bitmapCache.canvas = canvas
                            }
                            var drawScope = bitmapCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                bitmapCache.drawScope = drawScope
                            }
                            val drawSize = IntSizes.toSize(boundsSize)
                            val layoutDirection = scope.params.getLayoutDirection()
                            val drawParams = drawScope.params
                            // The shared draw scope's density, direction, canvas and size are
                            // saved, pointed at the bitmap for this draw, and put back after it.
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // The bitmap may hold an earlier frame, so its whole draw size is
                            // painted with Colors.CLEAR_COLOR first.
                            DrawHelpers.drawRect(0f, 58, Colors.CLEAR_COLOR, drawSize, drawScope)
                            // Shifts drawing so the outline's bounding box starts at the bitmap
                            // origin, e.g. bounds left 5 moves everything by -5; the outer finally
                            // shifts back.
                            val dx = -bounds.left
                            val dy = -bounds.top
                            val drawContext = drawScope.context
                            drawContext.transform.translate(dx, dy)
                            try {
                                // The stroke is centered on the outline, so doubling it lets it
                                // reach borderSize on each side of the edge.
                                DrawHelpers.drawPath(
                                    drawScope,
                                    outline.path,
                                    currentBrush,
                                    0f,
                                    Stroke(doubleStroke, 0f, 0, 0, 30),
                                    52
                                )
                                // Scales about the center by (w+1)/w, e.g. 1.01 for a 100-pixel
                                // width, so the outside path grows by one pixel overall in each
                                // axis.
                                val scaleX = (SizeMath.width(drawScope.getSize()) + 1f) /
                                    SizeMath.width(drawScope.getSize())
                                val scaleY = (SizeMath.height(drawScope.getSize()) + 1f) /
                                    SizeMath.height(drawScope.getSize())
                                val pivot = drawScope.getCenter()
                                val previousContextSize = drawContext.getSize()
                                // Saving the canvas and restoring it and the size in finally keeps
                                // the scale out of the translate undo and later draws.
                                drawContext.getCanvas().save()
                                try {
                                    drawContext.transform.scale(scaleX, scaleY, pivot)
                                    DrawHelpers.drawPath(drawScope, borderPath, currentBrush, 0f, null, 28)
                                } finally {
                                    drawContext.getCanvas().restore()
                                    drawContext.setSize(previousContextSize)
                                }
                            } finally {
                                drawContext.transform.translate(-dx, -dy)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The finished bitmap reaches CachedBorderDraw through bitmapRef,
                            // together with the bounds, packed size and optional tint filter.
                            bitmap.prepareToDraw()
                            bitmapRef.value = bitmap
                            return@draw scope.onDrawWithContent(
                                CachedBorderDraw(bounds, bitmapRef, boundsSize, colorFilter)
                            )
                        }
                        scope.onDrawWithContent(PathFillDraw(outline, currentBrush))
                    }
                    is Outline.Rounded -> {
                        val currentBrush = brush
                        // For a simple round rect only the top-left radius is passed, and one
                        // stroke of borderSize draws the whole border.
                        val isSimple = RoundRects.isSimple(outline.roundRect)
                        val roundRect = outline.roundRect
                        if (isSimple) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = Stroke(borderSize, 0f, 0, 0, 30)
                            scope.onDrawWithContent(
                                RoundRectBorderDraw(
                                    fillArea,
                                    currentBrush,
                                    cornerRadius,
                                    halfStroke,
                                    borderSize,
                                    topLeft,
                                    borderArea,
                                    stroke
                                )
                            )
                        } else {
                            // Other round rects become a path: the outer shape, minus an inset one
                            // unless fillArea holds.
                            if (outlineCache == null) {
                                outlineCache = BorderCache(0)
                            }
                            val cache = outlineCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            borderPath.addRoundRect(roundRect)
                            if (!fillArea) {
                                // cut out the inner round rect, inset by the border size
                                val insetPath = Paths.create()
                                // The inner rect spans borderSize to size minus borderSize, e.g. 4
                                // to 96 for a 100-wide rect with border 4; each corner radius
                                // passes through CornerRadii.shrink with borderSize.
                                val right = roundRect.getWidth() - borderSize
                                val bottom = roundRect.getHeight() - borderSize
                                val topLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, borderSize)
                                val topRightRadius = CornerRadii.shrink(roundRect.topRightRadius, borderSize)
                                val bottomLeftRadius = CornerRadii.shrink(roundRect.bottomLeftRadius, borderSize)
                                val bottomRightRadius = CornerRadii.shrink(roundRect.bottomRightRadius, borderSize)
                                insetPath.addRoundRect(
                                    RoundRect(
                                        borderSize,
                                        borderSize,
                                        right,
                                        bottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, insetPath, 0)
                            }
                            // With fillArea the path is the full round rect, so the same draw
                            // fills it.
                            scope.onDrawWithContent(PathBorderDraw(borderPath, currentBrush))
                        }
                    }
                    is Outline.Rectangle -> {
                        val currentBrush = brush
                        // Filling starts at 0 over the whole measured size with EmptyBrush as
                        // style; stroking uses the half-stroke inset and borderArea from above.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.params.getMeasuredSize() else borderArea
                        val style: DrawStyle = if (fillArea) EmptyBrush else Stroke(borderSize, 0f, 0, 0, 30)
                        scope.onDrawWithContent(RectBorderDraw(currentBrush, rectTopLeft, rectSize, style))
                    }
                }
            } else {
                result = scope.onDrawWithContent(DrawContentOnly.INSTANCE)
            }
            result
        }
        // DrawNode's init sets the scope's params to the node, which is how scope.params above
        // reaches size, density and layout direction.
        val node = DrawNode(DensityScope(), onDraw)
        delegate(node)
        cacheNode = node
    }
}
