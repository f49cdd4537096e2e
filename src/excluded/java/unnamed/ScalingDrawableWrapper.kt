/*
 * Wraps a drawable so that it is centered in this drawable's bounds, at a scale chosen from its
 * intrinsic size and the scale mode. The inner drawable keeps its intrinsic bounds, and
 * onBoundsChange stores a translation and scale that draw applies to the canvas. Alpha, tint,
 * filter, state, level and animation go to the inner drawable. Its invalidation and scheduling
 * requests are relayed through this wrapper.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * Draws [drawable] centered inside its own bounds, scaled according to [scaleStrategy].
 */
class ScalingDrawableWrapper(
    @JvmField val drawable: Drawable,
    @JvmField val scaleStrategy: ScaleMode
) : Drawable(), Drawable.Callback, Animatable {
    /**
     * Translation and scale computed by onBoundsChange and applied in draw; the defaults mean no
     * transform.
     */
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f
    @JvmField var scale = 1f

    init {
        // Registering as the callback routes the inner drawable's invalidate and schedule requests
        // through this wrapper to whatever hosts it.
        drawable.callback = this
    }

    override fun draw(canvas: Canvas) {
        // Restoring to this checkpoint keeps the transform from reaching later drawing on the same
        // canvas, even if the inner draw throws.
        val checkpoint = canvas.save()
        try {
            canvas.translate(offsetX, offsetY)
            canvas.scale(scale, scale)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun getAlpha(): Int {
        return drawable.alpha
    }

    override fun getColorFilter(): ColorFilter? {
        return drawable.colorFilter
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return drawable.opacity
    }

    override fun invalidateDrawable(d: Drawable) {
        invalidateSelf()
    }

    override fun isRunning(): Boolean {
        return drawable is Animatable && drawable.isRunning
    }

    public override fun onBoundsChange(bounds: Rect) {
        val loadedWidth = drawable.intrinsicWidth
        val loadedHeight = drawable.intrinsicHeight

        // Without a positive intrinsic size there is nothing to scale against, so the inner
        // drawable just fills the bounds with no transform.
        if (loadedWidth > 0 && loadedHeight > 0) {
            val canvasWidth = bounds.width()
            val canvasHeight = bounds.height()

            val newScale = ScaleMath.computeSizeMultiplier(loadedWidth, loadedHeight, canvasWidth, canvasHeight, scaleStrategy)

            // This centers the scaled size. With bounds 200x100, intrinsic size 50x50 and a
            // multiplier of 2, left is (200-100)/2 = 50 and top is (100-100)/2 = 0.
            val left = ((canvasWidth - newScale * loadedWidth) / 2).roundToInt()
            val top = ((canvasHeight - newScale * loadedHeight) / 2).roundToInt()
            // The inner drawable stays at its intrinsic size at the origin, and all scaling
            // happens on the canvas in draw.
            drawable.setBounds(0, 0, loadedWidth, loadedHeight)

            // left and top above are relative to width and height only, so the bounds origin is
            // added to them in the translation.
            offsetX = (bounds.left + left).toFloat()
            offsetY = (bounds.top + top).toFloat()
            scale = newScale.toFloat()
        } else {
            drawable.bounds = bounds
            offsetX = 0f
            offsetY = 0f
            scale = 1f
        }
    }

    /**
     * Returning the inner drawable's result tells the caller whether the level change altered its
     * appearance.
     */
    public override fun onLevelChange(level: Int): Boolean {
        return drawable.setLevel(level)
    }

    public override fun onStateChange(state: IntArray): Boolean {
        return drawable.setState(state)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        scheduleSelf(what, time)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun setTint(color: Int) {
        drawable.setTint(color)
    }

    override fun setTintBlendMode(blendMode: BlendMode?) {
        drawable.setTintBlendMode(blendMode)
    }

    override fun setTintList(tint: ColorStateList?) {
        drawable.setTintList(tint)
    }

    @Suppress("DEPRECATION")
    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        drawable.setTintMode(tintMode)
    }

    override fun start() {
        if (drawable is Animatable) drawable.start()
    }

    override fun stop() {
        if (drawable is Animatable) drawable.stop()
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
