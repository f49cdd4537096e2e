/*
 * Implements CanvasDrawer by forwarding each call to the android.graphics.Canvas in the mutable
 * canvas field, using the Paint from BrushState.paint. Points arrive packed in Long values and are
 * read through PackedOffset, while drawImageRect unpacks its positions and sizes itself into two
 * reused Rect buffers. Transform, clip and layer calls change canvas state that stays until
 * restore pops it; paths must be AndroidPath instances, and images go through
 * BitmapUtils.toBitmap.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

class AndroidCanvasDrawer : CanvasDrawer {
    var canvas: Canvas = CanvasUtils.sharedCanvas
    /**
     * These buffers stay null until the first drawImageRect call creates them, and later calls
     * reuse them.
     */
    var srcRect: Rect? = null
    var dstRect: Rect? = null

    /**
     * Walks the 16 values row by row and, at the first one that breaks the identity pattern,
     * concatenates one Matrix built by MatrixUtils.transposeMatrixValues and returns. For example,
     * an identity except for 5 at index 3 stops at i=0, j=3, while an exact identity changes
     * nothing.
     */
    override fun transform(matrixValues: FloatArray) {
        // Only concatenate when the 4x4 matrix differs from identity.
        for (i in 0..3) {
            for (j in 0..3) {
                val v = matrixValues[i * 4 + j]
                if (v != if (i == j) 1.0f else 0.0f) {
                    val transform = Matrix()
                    MatrixUtils.transposeMatrixValues(transform, matrixValues)
                    canvas.concat(transform)
                    return
                }
            }
        }
    }

    override fun save() {
        canvas.save()
    }

    override fun drawCircle(radius: Float, center: Long, paint: BrushState) {
        canvas.drawCircle(PackedOffset.getX(center), PackedOffset.getY(center), radius, paint.paint)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, paint: BrushState) {
        canvas.drawOval(left, top, right, bottom, paint.paint)
    }

    override fun drawLine(start: Long, end: Long, paint: BrushState) {
        canvas.drawLine(
                PackedOffset.getX(start),
                PackedOffset.getY(start),
                PackedOffset.getX(end),
                PackedOffset.getY(end),
                paint.paint
        )
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        topLeft: Float,
        bottomRight: Float,
        paint: BrushState
    ) {
        // topLeft and bottomRight are passed as the x and y corner radii, which all four corners
        // share.
        canvas.drawRoundRect(left, top, right, bottom, topLeft, bottomRight, paint.paint)
    }

    override fun drawImage(path: Path2, clipOp: Int) {
        if (path is AndroidPath) {
            // A clipOp of 0 removes the path from the clip (DIFFERENCE), and any other value
            // intersects with it; a path that is not an AndroidPath throws.
            canvas.clipPath(path.nativePath, if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }

    override fun drawPath(path: Path2, paint: BrushState) {
        if (path is AndroidPath) {
            canvas.drawPath(path.nativePath, paint.paint)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }

    override fun drawImageAt(image: SlotCounter, offset: Long, paint: BrushState) {
        canvas.drawBitmap(BitmapUtils.toBitmap(image), PackedOffset.getX(offset), PackedOffset.getY(offset), paint.paint)
    }

    override fun drawImageRect(image: SlotCounter, srcPos: Long, srcSize: Long, dstPos: Long, dstSize: Long, paint: BrushState) {
        // Both buffers are created together, so testing srcRect alone also covers dstRect.
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }
        // Positions and sizes pack x/width in the upper 32 bits and y/height in the lower 32 bits.
        canvas.drawBitmap(
            BitmapUtils.toBitmap(image),
            (srcRect as Rect).apply {
                // For example, srcPos (10L shl 32) or 20 with srcSize (30L shl 32) or 40 gives
                // left 10, top 20, right 40 and bottom 60; low halves at or above 0x80000000 turn
                // negative.
                left = (srcPos shr 32).toInt()
                top = (srcPos and 0xffffffffL).toInt()
                right = left + (srcSize shr 32).toInt()
                bottom = top + (srcSize and 0xffffffffL).toInt()
            },
            (dstRect as Rect).apply {
                left = (dstPos shr 32).toInt()
                top = (dstPos and 0xffffffffL).toInt()
                right = left + (dstSize shr 32).toInt()
                bottom = top + (dstSize and 0xffffffffL).toInt()
            },
            paint.paint
        )
    }

    override fun drawOval(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: BrushState
    ) {
        // useCenter is false, so only the open arc from startAngle across sweepAngle degrees is
        // drawn, with no lines to the centre.
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.paint)
    }

    override fun drawRect(bounds: LayerBounds, paint: BrushState) {
        // Pushes an offscreen layer limited to bounds; drawing goes into it until restore
        // composites it back with the paint.
        canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint, Canvas.ALL_SAVE_FLAG)
    }

    override fun scale(sx: Float, sy: Float) {
        canvas.scale(sx, sy)
    }

    override fun drawRectBounds(left: Float, top: Float, right: Float, bottom: Float, paint: BrushState) {
        canvas.drawRect(left, top, right, bottom, paint.paint)
    }

    override fun translate(dx: Float, dy: Float) {
        canvas.translate(dx, dy)
    }

    override fun restore() {
        canvas.restore()
    }

    override fun fillRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        // Uses the same clipOp mapping as drawImage, applied to a rectangle.
        canvas.clipRect(left, top, right, bottom, if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT)
    }

    override fun startDraw() {
        canvas.rotate(45f)
    }

    override fun flushCanvas() {
        CanvasDepth.applyDepth(canvas, true)
    }

    override fun endDraw() {
        CanvasDepth.applyDepth(canvas, false)
    }
}
