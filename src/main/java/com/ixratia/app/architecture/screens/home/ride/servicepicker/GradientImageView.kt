/*
 * Image view that paints two gradient overlays over its image and blends between them by fraction.
 * At 0 only the full-height gradient is drawn, at 1 only the gradient confined to a bottom band of
 * bottomHeight pixels, and in between both are drawn with complementary opacity. Both shaders
 * depend on the view height, so they are rebuilt in onSizeChanged, while setting fraction only
 * triggers a redraw.
 */
package com.ixratia.app.architecture.screens.home.ride.servicepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.dpToPx

internal class GradientImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Blend position between the two overlays; the alpha arithmetic in onDraw assumes a value in
     * 0..1.
     */
    var fraction: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val topPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
    }
    private val bottomPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
    }
    private val rect = Rect()

    private val bottomHeight = dpToPx(200, this)

    /**
     * Positions are passed as null, so these five stops are spread evenly from top to bottom.
     */
    private val topColors = intArrayOf(
        0x00FFFFFF,
        0x3dffffff,
        0x3dffffff,
        0x3d000000,
        0x8a000000.toInt(),
    )

    private val bottomColors = intArrayOf(
        0x00FFFFFF,
        0x3dffffff,
        0x3d000000,
        0x8a000000.toInt(),
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skipped at fraction 1, where its alpha would be 0; e.g. fraction 0.25 gives top alpha
        // 191 and bottom alpha 63.
        if (fraction < 1f) {
            rect.set(0, 0, width, height)
            topPaint.alpha = ((1f - fraction) * 255).toInt()
            canvas.drawRect(rect, topPaint)
        }
        if (fraction > 0) {
            // If the view is shorter than bottomHeight, the top edge goes negative and the band
            // covers the whole view.
            rect.set(0, height - bottomHeight, width, height)
            bottomPaint.alpha = (fraction * 255).toInt()
            canvas.drawRect(rect, bottomPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The top gradient spans y = 0 to h, so it must be recreated whenever the height changes.
        topPaint.shader = LinearGradient(
            0f, 0f,
            0f, h.toFloat(),
            topColors,
            null,
            Shader.TileMode.CLAMP
        )
        val bottomHeight = this@GradientImageView.bottomHeight
        // The gradient starts at h - bottomHeight; with h = 1000 and bottomHeight = 600 it runs
        // over 400..1000, and CLAMP repeats the first stop above that.
        bottomPaint.shader = LinearGradient(
            0f, (h - bottomHeight).toFloat(),
            0f, h.toFloat(),
            bottomColors,
            null,
            Shader.TileMode.CLAMP
        )
    }
}
