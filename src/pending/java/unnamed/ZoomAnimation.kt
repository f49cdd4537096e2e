package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Full length of one zoom animation in milliseconds.
 */
private const val ZOOM_DURATION = 200

/*
* Helper for animating zooming in and out.  Zoom performed is relative to
* the focal point specified in the constructor.
*/
internal class ZoomAnimation(
    private val photoMatrix: PhotoZoomController,
    targetScale: Double,
    private val focusX: Float,
    private val focusY: Float
) : Runnable {

    private val startTime: Long = System.currentTimeMillis()
    private val startScale: Float = photoMatrix.scale.toFloat()
    private val targetScale: Float = targetScale.toFloat()
    private val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

    override fun run() {
        val t = interpolate()
        val scale = startScale + (targetScale - startScale) * t
        // postScale multiplies the current matrix, so the step is relative to the live scale. For
        // example, a current scale of 2 and an interpolated scale of 3 gives 1.5.
        val deltaScale = scale / photoMatrix.scale.toFloat()
        // Zooming in stops at maxScale. A step that shrinks (delta below 1) is always applied.
        if (scale <= photoMatrix.maxScale || deltaScale < 1) {
            photoMatrix.scaleMatrix.postScale(deltaScale, deltaScale, focusX, focusY)
            photoMatrix.updateDisplayMatrix()
        }

        // We haven't hit our target scale yet, so post ourselves again.
        if (t < 1f) {
            photoMatrix.view.postOnAnimation(this)
        }
    }

    private fun interpolate(): Float {
        // Fraction of ZOOM_DURATION elapsed; 100 ms in gives 0.5. Capping at 1 makes the last
        // frame land on targetScale and stops reposting.
        var t = 1f * (System.currentTimeMillis() - startTime) / ZOOM_DURATION
        t = t.coerceAtMost(1f)
        t = interpolator.getInterpolation(t)
        return t
    }

}
