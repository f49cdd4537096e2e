/*
 * Keeps an android.graphics.Outline in step with a bounds source and packed size, and draws the
 * same shape on a canvas drawer. updateShape records inputs and sets dirty. updateOutline rebuilds
 * the outline, offset, size, radius and path only when dirty, and both outlineOrNull and draw call
 * it first. Fixed bounds give a rect, rect bounds give a round rect or a convex path, and layers
 * give a path. draw reuses a cached round-rect path while the bounds and radius stay unchanged.
 */
package unnamed

import android.graphics.Outline

public class ShapeOutline {
    public var clipped: Boolean = false
    /**
     * Starts fully opaque; each updateShape call overwrites the alpha.
     */
    public val outline: Outline = Outline().apply { alpha = 1f }
    public var bounds: BoundsSource? = null
    /**
     * Set by updateShape when the bounds, size or clip mode changes, and cleared only by
     * updateOutline.
     */
    public var dirty: Boolean = false
    public var cornerRadius: Float = 0f
    public var clipOutline: Boolean = false
    public var topLeft: Long = 0
    public var size: Long = 0
    @JvmField
    public var path: Path2? = null
    public var cachedRectPath: AndroidPath? = null
    public var cachedRoundRectPath: Path2? = null
    public var cachedRoundRect: RoundedRect? = null

    public val outlineOrNull: Outline?
        get() {
            updateOutline()
            // Null whenever clipping is off, e.g. with no shape, or with clip false and a radius
            // of 0.
            return if (clipOutline) outline else null
        }

    /**
     * Returns true only when the bounds object itself changed; a size or clip change marks the
     * state dirty but still returns false. Alpha takes effect immediately rather than waiting for
     * updateOutline.
     */
    public fun updateShape(shape: BoundsSource?, alpha: Float, clip: Boolean, cornerRadius: Float, size: Long): Boolean {
        outline.alpha = alpha
        val shouldUpdate = this.bounds != shape
        if (shouldUpdate) {
            this.bounds = shape
            dirty = true
        }

        if (this.size != size) {
            this.size = size
            dirty = true
        }
        // A non-null shape with clip false but cornerRadius 4f still turns clipping on; a null
        // shape always turns it off.
        val clipOutline = shape != null && (clip || cornerRadius > 0f)
        if (this.clipOutline != clipOutline) {
            this.clipOutline = clipOutline
            dirty = true
        }

        return shouldUpdate
    }

    public fun updateOutline() {
        if (dirty) {
            // Derived state is cleared first so a rebuild into a different kind of shape keeps no
            // stale path or radius.
            topLeft = 0
            cornerRadius = 0f
            path = null
            dirty = false
            clipped = false

            val bounds = bounds
            // The !(x > 0f) form treats zero, negative and NaN widths or heights alike as empty.
            if (bounds == null || !clipOutline || !(PackedSize2.getWidth(size) > 0f) || !(PackedSize2.getHeight(size) > 0f)) {
                outline.setEmpty()
            } else if (bounds is FixedBoundsSource) {
                val bb = bounds.rect
                val left = bb.left
                val top = bb.top
                topLeft = MiscUtils.packFloats(left, top)
                // Size is replaced by the bounds' own dimensions, so draw uses the rect extents
                // rather than the size given to updateShape; this write does not set dirty.
                size = packSize(bb.width, bb.height)
                outline.setRect(
                    Math.round(left),
                    Math.round(top),
                    Math.round(bb.right),
                    Math.round(bb.bottom)
                )
            } else if (bounds is RectBoundsSource) {
                val rrect = bounds.rect
                // we need the cornerRadius generally for clipping
                val radius = PackedCornerRadius.getX(rrect.topLeftRadius)
                val left = rrect.left
                val top = rrect.top
                topLeft = MiscUtils.packFloats(left, top)
                size = packSize(rrect.width, rrect.height)
                // When hasFloatBitsEqual reports true, setRoundRect gets only the top-left X
                // radius; otherwise the whole rounded rect is added to a reused path and set as a
                // convex outline.
                if (rrect.hasFloatBitsEqual()) {
                    outline.setRoundRect(
                        Math.round(left),
                        Math.round(top),
                        Math.round(rrect.right),
                        Math.round(rrect.bottom),
                        radius
                    )
                    // In the path branch cornerRadius stays 0, so draw takes the path route there
                    // instead.
                    cornerRadius = radius
                } else {
                    val rectPath =
                        this.cachedRectPath ?: createAndroidPath().also {
                            this.cachedRectPath = it
                        }
                    // Reset before adding so the reused path does not keep shapes from earlier
                    // rebuilds.
                    rectPath.reset()
                    rectPath.addRoundRect(rrect)
                    setPath(rectPath)
                }
            } else if (bounds is LayerBoundsSource) {
                // The layer branch leaves topLeft at 0 and size as it was; draw uses the stored
                // path.
                setPath(bounds.layer)
            }
        }
    }

    public fun setPath(path: Path2) {
        // Only an AndroidPath can be handed to Outline; any other Path2 throws.
        if (path !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        outline.setConvexPath(path.path)
        // Records whether the outline cannot clip, according to Outline.canClip.
        clipped = !outline.canClip()
        this.path = path
    }

    public fun draw(hd: CanvasDrawer) {
        updateOutline()
        val path = path
        if (path != null) {
            hd.drawImage(path, 1)
        } else {
            val left = PackedOffset.getX(topLeft)
            val top = PackedOffset.getY(topLeft)
            val right = left + PackedSize2.getWidth(size)
            val bottom = top + PackedSize2.getHeight(size)
            if (cornerRadius > 0f) {
                var cachedRoundRectPath = cachedRoundRectPath
                val roundRect = cachedRoundRect
                // Rebuild the rounded path unless the cached one matches the current bounds and radius
                if (
                    cachedRoundRectPath == null || roundRect == null || !roundRect.hasFloatBitsEqual() ||
                    roundRect.left != left || roundRect.top != top || roundRect.right != right ||
                    roundRect.bottom != bottom || PackedCornerRadius.getX(roundRect.topLeftRadius) != cornerRadius
                ) {
                    // Both radii of every corner equal cornerRadius, so 8f gives 8×8 corners on
                    // all four corners.
                    val radius = packCornerRadius(cornerRadius, cornerRadius)
                    val cornerRadii = packCornerRadius(PackedCornerRadius.getX(radius), PackedCornerRadius.getY(radius))
                    val newRoundRect = RoundedRect(
                        left,
                        top,
                        right,
                        bottom,
                        cornerRadii,
                        cornerRadii,
                        cornerRadii,
                        cornerRadii
                    )
                    // The existing path is reset and reused, and a new one is created only the
                    // first time.
                    cachedRoundRectPath =
                        cachedRoundRectPath?.apply { reset() } ?: createAndroidPath()
                    cachedRoundRectPath.addRoundRect(newRoundRect)
                    this.cachedRoundRect = newRoundRect
                    this.cachedRoundRectPath = cachedRoundRectPath
                }

                hd.drawImage(cachedRoundRectPath, 1)
            } else {
                // With no radius a plain rect is filled, e.g. topLeft (10, 20) and size 30×40 give
                // right 40 and bottom 60.
                hd.fillRect(
                    left, top, right, bottom, 1
                )
            }
        }
    }
}
