/*
 * Keeps a layer's outline geometry, clipping and alpha in step with a NodeRenderer, and records
 * the layer's drawing into that renderer's render node. Geometry comes in through updateSize,
 * which stores the offset, size and corner radius, marks the outline dirty and rebuilds it at
 * once. The outline is built from a cached path when there is one, and otherwise as a rounded
 * rectangle. outlineSource builds a matching bounds shape from the same state and caches it until
 * the next geometry change. record runs the draw callback into the render node and then removes
 * one parent reference from each child layer kept from the previous pass. release passes that
 * decrement on to the current children and discards the display list, but only for a layer that
 * has a parent and no remaining parent references.
 */
package unnamed

import android.graphics.Outline
import android.graphics.RectF
import kotlin.jvm.internal.Lambda

class DrawLayer(private val graphicsContext: NodeRenderer) {
    internal var layerPaint: LayerPaint? = null
    /**
     * Starts true so the first rebuild runs. updateSize sets it, and updateOutlineIfNeeded clears
     * it before rebuilding, so each dirty mark causes at most one rebuild.
     */
    private var computedIsDirty: Boolean = true
    /**
     * A single Android Outline, created when first needed and reused for every later rebuild.
     */
    private var outline: Outline? = null
    internal var topLeft: Long = 0L
    /**
     * Packed outline size. While it equals UNSPECIFIED_PACKED, both the outline and outlineSource
     * take their size from layerSize instead.
     */
    internal var size: Long = UNSPECIFIED_PACKED

    private var cornerRadius: Float = 0f
    internal var clipToOutline: Boolean = false
    /**
     * Bounds shape built lazily by outlineSource and dropped by updateSize.
     */
    private var cachedOutline: BoundsSource? = null
    /**
     * True when the path outline reports that it cannot clip.
     */
    private var outlineClipped: Boolean = false
    private val childLayers = ChildLayerTracker()
    /**
     * release does nothing unless this is true.
     */
    internal var hasParentLayer: Boolean = false
    internal var cachedPath: PathHolder? = null
    internal var cachedPathTemp: PathHolder? = null
    private var boundsRect: RectF? = null

    internal var density: ScreenDensity = DensityDefaults.Default
    internal var layoutDirection: Direction = Direction.Ltr
    internal var drawBlock: Lambda<*> = DefaultDrawBlock.Instance
    /**
     * Count of parent references to this layer. It goes down when a parent re-records or releases,
     * and this layer's own release only proceeds once the count is zero.
     */
    private var parentLayerCount: Int = 0

    private val drawCallback = DrawCallback(0, this)

    /**
     * Clipping starts disabled, which is the same state updateOutlineIfNeeded sets when there is
     * neither clipping nor a shadow.
     */
    init {
        graphicsContext.setClipEnabled(false)
    }

    internal var layerOffset: Long = 0L
    internal var layerSize: Long = 0L
    internal var pivotOffset: Long = UNSPECIFIED_PACKED

    /**
     * With no clipping and no positive shadow elevation, the outline is removed along with
     * clipping. A NaN elevation fails the > 0f test, so it counts as no shadow. Otherwise a cached
     * path takes precedence over the rounded rectangle described by topLeft, size and
     * cornerRadius.
     */
    private fun updateOutlineIfNeeded() {
        if (!computedIsDirty) {
            return
        }
        computedIsDirty = false

       if (!clipToOutline && !(graphicsContext.shadowElevation > 0f)) {
            graphicsContext.setClipEnabled(false)
            graphicsContext.applyOutline(null, 0L)
        } else {
            var path = cachedPath
            if (path != null) {
                // The bounds rectangle is allocated once and refilled on each rebuild. Its rounded
                // width and height become the size passed with the path outline.
                val rectF = boundsRect ?: RectF().also {
                    boundsRect = it
                }

                path.androidPath.computeBounds(rectF, false)

                val outline = this.outline ?: Outline().also { this.outline = it }
                OutlinePathHelper.setPath(outline, path)
                outlineClipped = !outline.canClip()
                cachedPath = path
                outline.alpha = graphicsContext.alpha
                graphicsContext.applyOutline(
                    outline,
                    SizePacking.pack(
                        Math.round(rectF.width()),
                        Math.round(rectF.height())
                    )
                )
                // A path that cannot clip is still applied as the outline. However, when clipping
                // was requested, clipping is switched off and the recorded display list is
                // discarded.
                if (outlineClipped && clipToOutline) {
                    graphicsContext.setClipEnabled(false)
                    graphicsContext.discardDisplayList()
                } else {
                    graphicsContext.setClipEnabled(clipToOutline)
                }
            } else {
                graphicsContext.setClipEnabled(clipToOutline)
                val outline = this.outline ?: Outline().also {
                    this.outline = it
                }
                // Use the stored outline size, or the layer size when none is set
                var outlineSize = SizePacking.toSize(layerSize)
                if (size != UNSPECIFIED_PACKED) {
                    outlineSize = size
                }
                val outlineTopLeft = topLeft
                // Coordinates are rounded to whole pixels. For example, topLeft (10.4, 20) with
                // size 100 by 50 gives the rectangle 10, 20, 110, 70.
                outline.setRoundRect(
                    Math.round(PackedOffset.getX(outlineTopLeft)),
                    Math.round(PackedOffset.getY(outlineTopLeft)),
                    Math.round(PackedSize.getWidth(outlineSize) + PackedOffset.getX(outlineTopLeft)),
                    Math.round(PackedSize.getHeight(outlineSize) + PackedOffset.getY(outlineTopLeft)),
                    cornerRadius
                )
                outline.alpha = graphicsContext.alpha

                val width = Math.round(PackedSize.getWidth(outlineSize))
                // The size is packed with the rounded width in the high 32 bits and the rounded
                // height in the low 32 bits, so width 100 and height 51 give (100 shl 32) or 51.
                // Masking the height stops a negative value from sign-extending into the width
                // bits.
                graphicsContext.applyOutline(
                    outline,
                    (Math.round(PackedSize.getHeight(outlineSize)).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                )
            }
        }
    }

    /**
     * A change to the offset, size or radius, or any cached path, clears both cached shapes, marks
     * the outline dirty and rebuilds it at once. Calling again with the same values while no path
     * is cached does nothing.
     */
    internal fun updateSize(topLeft: Long, size: Long, cornerRadius: Float) {
        if (!PackedOffset.isEqual(this.topLeft, topLeft) || !PackedSize.isEqual(this.size, size) ||
            this.cornerRadius != cornerRadius || cachedPath != null
        ) {
            cachedOutline = null
            cachedPath = null
            computedIsDirty = true
            outlineClipped = false
            this.topLeft = topLeft
            this.size = size
            this.cornerRadius = cornerRadius
            updateOutlineIfNeeded()
        }
    }

    /**
     * Removes one reference from the single dependency and from every layer in the dependency set,
     * asking each to release in turn. Children whose counts reach zero are torn down the same way.
     * The set is then emptied and this layer's display list discarded.
     */
    internal fun release() {
        if (hasParentLayer && parentLayerCount == 0) {
            val tracker = childLayers
            val dependency = tracker.dependency
            if (dependency != null) {
                dependency.parentLayerCount--
                dependency.release()
                tracker.dependency = null
            }
            val dependencies = tracker.dependencies
            if (dependencies != null) {
                val elements = dependencies.elements
                val metadata = dependencies.metadata
                // Metadata words 0 to metadata.size - 2 are scanned. With fewer than two words,
                // nothing is scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Groups whose control bytes are all empty or deleted are skipped
                        if (((slot.inv() shl 7) and slot and HIGH_BITS_MASK) != HIGH_BITS_MASK) {
                            // Every word before the last covers 8 slots and the last covers 7.
                            // Below lastIndex, the inverted difference is non-negative and shifts
                            // to 0. At lastIndex it is -1 and shifts to 1, and that count of 7
                            // also ends the loop just below.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until count) {
                                // A control byte below 128 marks a slot that holds a layer. The
                                // layer sits at word index times 8 plus the byte position, so word
                                // 2, byte 5 is element 21.
                                if ((slot and 0xffL) < 128L) {
                                    val layer = elements[(index shl 3) + slotIndex] as DrawLayer
                                    layer.parentLayerCount--
                                    layer.release()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                dependencies.clear()
            }
            graphicsContext.discardDisplayList()
        }
    }

    /**
     * Before drawing, the current dependencies are moved into the previous slots and the current
     * ones emptied. The previous set is created only the first time it is needed. Tracking is
     * switched on only around the recording.
     */
    internal fun record() {
        val tracker = childLayers
        tracker.previousDependency = tracker.dependency
        tracker.dependency = null
        val dependencies = tracker.dependencies
        if (dependencies != null && dependencies.isNotEmpty()) {
            val previousDependencies = tracker.previousDependencies ?: SetFactory.create<DrawLayer>().also {
                tracker.previousDependencies = it
            }
            previousDependencies.addAll(dependencies)
            dependencies.clear()
        }
        tracker.isTracking = true
        val drawScope = graphicsContext.drawScope
        val renderNode = graphicsContext.renderNode
        val recordingCanvas = renderNode.beginRecording()
        try {
            val canvasHolder = graphicsContext.canvasHolder
            // The shared platform canvas is pointed at the render node's recording canvas for the
            // callback and then back at its previous target. endRecording runs even if drawing
            // throws.
            val platformCanvas = canvasHolder.canvas as PlatformCanvas
            val previousCanvas = platformCanvas.internalCanvas
            platformCanvas.internalCanvas = recordingCanvas
            // The draw context gets this layer's density and layout direction, the renderer's size
            // and this layer as the current layer before the callback runs.
            val drawContext = drawScope.drawContext
            drawContext.setDensity(density)
            drawContext.setLayoutDirection(layoutDirection)
            drawContext.layer = this
            drawContext.setSize(graphicsContext.size)
            drawContext.setCanvas(platformCanvas)
            drawCallback.invoke(drawScope)
            (canvasHolder.canvas as PlatformCanvas).internalCanvas = previousCanvas
        } finally {
            renderNode.endRecording()
        }
        tracker.isTracking = false
        // After the new recording, each layer kept from the previous pass loses one parent
        // reference and is asked to release. The scan works the same way as in release, and the
        // set is then cleared for the next record.
        val previousDependency = tracker.previousDependency
        if (previousDependency != null) {
            previousDependency.parentLayerCount--
            previousDependency.release()
        }
        val previousDependencies = tracker.previousDependencies
        if (previousDependencies != null && previousDependencies.isNotEmpty()) {
            val elements = previousDependencies.elements
            val metadata = previousDependencies.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Groups whose control bytes are all empty or deleted are skipped
                    if (((slot.inv() shl 7) and slot and HIGH_BITS_MASK) != HIGH_BITS_MASK) {
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val layer = elements[(index shl 3) + slotIndex] as DrawLayer
                                layer.parentLayerCount--
                                layer.release()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            previousDependencies.clear()
        }
    }

    /**
     * Cached until updateSize clears it, and a cached path takes precedence. Otherwise the size
     * falls back as in the outline, but coordinates are not rounded. For example, topLeft (10,
     * 20), size 100 by 50 and radius 8 give a rounded rectangle from (10, 20) to (110, 70) with
     * radius 8 on all four corners. A radius of 0 or less gives a plain rectangle.
     */
    internal val outlineSource: BoundsSource
        get() {
            var result = cachedOutline
            val loadedPath = cachedPath
            if (result == null) {
                if (loadedPath != null) {
                    result = BoundsSource.PathBounds(loadedPath)
                    cachedOutline = result
                } else {
                    // Use the stored outline size, or the layer size when none is set
                    var outlineSize = SizePacking.toSize(layerSize)
                    if (size != UNSPECIFIED_PACKED) {
                        outlineSize = size
                    }
                    val left = PackedOffset.getX(topLeft)
                    val top = PackedOffset.getY(topLeft)
                    val right = PackedSize.getWidth(outlineSize) + left
                    val bottom = PackedSize.getHeight(outlineSize) + top
                    val radius = cornerRadius
                    result = if (radius > 0f) {
                        val radiusXY = CornerRadiusFactory.of(radius, radius)
                        val radiusValue = CornerRadiusFactory.of(
                            CornerRadiusValues.getX(radiusXY),
                            CornerRadiusValues.getY(radiusXY)
                        )
                        val rrect = RoundedRect(left, top, right, bottom, radiusValue, radiusValue, radiusValue, radiusValue)
                        BoundsSource.RoundRectBounds(rrect)
                    } else {
                        BoundsSource.RectBounds(FloatRect(left, top, right, bottom))
                    }
                    cachedOutline = result
                }
            }
            return result
        }

    /**
     * Skips the write when the alpha is unchanged; otherwise it updates both the renderer's stored
     * value and its render node.
     */
    internal fun setAlpha(alpha: Float) {
        if (graphicsContext.alpha != alpha) {
            graphicsContext.alpha = alpha
            graphicsContext.renderNode.setAlpha(alpha)
        }
    }

    private companion object {
        // Two packed NaN floats, used for an unspecified size or offset
        const val UNSPECIFIED_PACKED = 9205357640488583168L

        // Top bit of each of the eight control bytes in a metadata word
        const val HIGH_BITS_MASK = -0x7f7f7f7f7f7f7f80L

        init {
            LayerFlags.isEnabled
            LayerFlags.isEnabled
        }
    }
}
