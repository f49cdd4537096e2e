/*
 * Builds the image matrix for a zoomable photo view. The final matrix is baseMatrix, which fits
 * the drawable to the view according to scaleType, followed by suppMatrix, which holds the user's
 * zoom and corrective shifts. checkMatrixBounds maps the drawable through that product and adds to
 * suppMatrix the shift that centres or aligns a smaller image or closes a gap at an edge of a
 * larger one. updateBaseMatrix drops the zoom and refits; onLayoutChanged calls it while
 * fitPending is set, and otherwise resets only suppMatrix.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView
import com.ixratia.commons.ui.photoview.PhotoView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class PhotoZoomController(val view: PhotoView) {

    /**
     * zoomTo clamps requested scales into minScale..maxScale, so 5.0 becomes 3.0 and 0.5 becomes
     * 1.0.
     */
    var minScale = 1.0
    var midScale = 1.75
    var maxScale = 3.0

    val displayMatrix = Matrix()
    val baseMatrix = ImageScaleMatrix()
    val suppMatrix = TransformMatrix()
    /**
     * Scratch space for the nine entries of a 3x3 matrix, overwritten on each read.
     */
    val matrixValues = FloatArray(9)

    /**
     * Reused and overwritten by each bounds check. After mapRect it holds the drawable's bounds in
     * view coordinates.
     */
    val displayRect = RectF()

    var scaleType = ImageView.ScaleType.FIT_CENTER

    var fitPending = true

    /**
     * Returns false only when there is no drawable. In every other case the correcting shift has
     * already been added to suppMatrix.
     */
    fun checkMatrixBounds(): Boolean {
        val matrix = computeDisplayMatrix()

        val drawable = view.drawable ?: return false

        displayRect.set(0F, 0F, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        matrix.mapRect(displayRect)

        val target = displayRect
        with(view.getSizeWithoutPadding()) {
            val viewWidth = first.toFloat()
            val viewHeight = second.toFloat()

            val targetHeight = target.height()
            val targetWidth = target.width()

            var deltaY = 0F
            var deltaX = 0F

            when {
                // When the image fits vertically, scaleType picks the alignment. With a view
                // height of 1000, image height 600 and top 100, FIT_CENTER shifts by 100 so the
                // top lands at 200, FIT_START shifts by -100 to the top edge, and FIT_END shifts
                // by 300 so the bottom meets 1000.
                targetHeight <= viewHeight -> deltaY = when (scaleType) {
                    ImageView.ScaleType.FIT_START -> -target.top
                    ImageView.ScaleType.FIT_END -> viewHeight - targetHeight - target.top
                    else -> (viewHeight - targetHeight) / 2 - target.top
                }
                // A taller image is only moved to close a gap: a top at 50 moves up by 50, and a
                // bottom at 900 in a 1000 view moves down by 100.
                target.top > 0 -> deltaY = -target.top
                target.bottom < viewHeight -> deltaY = viewHeight - target.bottom
            }
            when {
                // The same rules apply horizontally, using width, left and right.
                targetWidth <= viewWidth -> deltaX = when (scaleType) {
                    ImageView.ScaleType.FIT_START -> -target.left
                    ImageView.ScaleType.FIT_END -> viewWidth - targetWidth - target.left
                    else -> (viewWidth - targetWidth) / 2 - target.left
                }
                target.left > 0 -> deltaX = -target.left
                target.right < viewWidth -> deltaX = viewWidth - target.right
            }

            // The shift is appended to suppMatrix, so it stays part of the user transform until
            // the next setScale or reset.
            suppMatrix.postTranslate(deltaX, deltaY)

            return true
        }
    }

    fun updateDisplayMatrix() {
        // The view gets the matrix only after the bounds check. It is recomputed because the check
        // has just changed suppMatrix.
        if (checkMatrixBounds()) view.imageMatrix = computeDisplayMatrix()
    }

    fun computeDisplayMatrix(): Matrix {
        // This is the same Matrix instance every time, so each call overwrites what earlier
        // callers were given.
        displayMatrix.set(baseMatrix)
        displayMatrix.postConcat(suppMatrix)
        return displayMatrix
    }

    fun onLayoutChanged() {
        if (fitPending) updateBaseMatrix()
        else {
            // Outside the first fit, a layout change keeps the base fit but drops the user's zoom
            // and pan.
            suppMatrix.reset()
            view.imageMatrix = computeDisplayMatrix()
            checkMatrixBounds()
        }
    }

    fun zoomTo(scale: Double, focalX: Float, focalY: Float, animate: Boolean) {
        val bounded = scale.coerceIn(minScale, maxScale)
        // When animated, the clamped scale is handed to a ZoomAnimation posted to the view's
        // message queue, instead of being applied here.
        if (animate) view.post(ZoomAnimation(this, bounded, focalX, focalY))
        else {
            // setScale replaces everything in suppMatrix, including earlier corrective shifts,
            // with a scale around the focal point. The bounds check then re-adds a shift.
            suppMatrix.setScale(bounded.toFloat(), bounded.toFloat(), focalX, focalY)
            updateDisplayMatrix()
        }
    }

    /**
     * The scale is sqrt(values[0]^2 + values[3]^2), the scale-X and skew-Y entries, so rotation
     * does not change it. A 2x scale gives sqrt(4+0)=2, and the same scale turned 90 degrees gives
     * sqrt(0+4)=2.
     */
    fun getScale(): Double {
        suppMatrix.getValues(matrixValues)
        val scaleXSquared = matrixValues[0].toDouble().pow(2)
        suppMatrix.getValues(matrixValues)
        return sqrt(scaleXSquared + matrixValues[3].toDouble().pow(2))
    }

    fun updateBaseMatrix() {
        // Without a drawable, both matrices stay as they were.
        val drawable = view.drawable ?: return
        val size = view.getSizeWithoutPadding()
        val viewWidth = size.first.toFloat()
        val viewHeight = size.second.toFloat()

        val type = scaleType
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        // With a 1000x800 view and a 500x200 drawable, xScale is 2 and yScale is 4, which the
        // cases below use.
        val xScale = viewWidth / drawableWidth
        val yScale = viewHeight / drawableHeight

        val matrix = baseMatrix
        matrix.reset()

        when (type) {
            // CENTER never scales; it only centres, which moves the 500x200 example to (250, 300).
            ImageView.ScaleType.CENTER -> matrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2)
            ImageView.ScaleType.CENTER_CROP -> {
                // Cropping takes the larger factor: 4 makes the image 2000x800, shifted by (-500,
                // 0) so the overflow is split evenly.
                val scale = max(xScale, yScale)
                matrix.postScale(scale, scale)
                matrix.postTranslate((viewWidth - drawableWidth * scale) / 2, (viewHeight - drawableHeight * scale) / 2)
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                // The image is never enlarged: min(1, min(2, 4)) is 1, so the example stays
                // 500x200 at (250, 300).
                val scale = min(1.0F, min(xScale, yScale))
                matrix.postScale(scale, scale)
                val deltaX = (viewWidth - drawableWidth * scale) / 2
                val deltaY = (viewHeight - drawableHeight * scale) / 2
                matrix.postTranslate(deltaX, deltaY)
            }
            else -> {
                val src = RectF(0F, 0F, drawableWidth, drawableHeight)
                val dst = RectF(0F, 0F, viewWidth, viewHeight)
                // The FIT types map onto Matrix.ScaleToFit. Any other type, such as MATRIX, leaves
                // baseMatrix as the identity. FIT_CENTER in the example uses scale 2, giving
                // 1000x400 at y 200.
                val scaleToFit = when (type) {
                    ImageView.ScaleType.FIT_CENTER -> Matrix.ScaleToFit.CENTER
                    ImageView.ScaleType.FIT_START -> Matrix.ScaleToFit.START
                    ImageView.ScaleType.FIT_END -> Matrix.ScaleToFit.END
                    ImageView.ScaleType.FIT_XY -> Matrix.ScaleToFit.FILL
                    else -> null
                }
                if (scaleToFit != null) matrix.setRectToRect(src, dst, scaleToFit)
            }
        }

        // A new base fit discards the user's zoom, then applies the result and corrects the bounds
        // against it.
        suppMatrix.reset()
        view.imageMatrix = computeDisplayMatrix()
        checkMatrixBounds()
    }
}
