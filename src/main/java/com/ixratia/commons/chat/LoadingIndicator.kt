/*
 * Custom view that draws a progress fraction as a filled pie slice, starting at the top and
 * sweeping clockwise, inside an outlined circle. Setting fraction triggers a redraw, and both
 * shapes are inset by half the stroke width.
 */
package com.ixratia.commons.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixratia.wheely.R

class LoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    private val arcPaint = Paint().also {
        it.color = context.getColor(R.color.base_text_primary)
    }

    private val strokePaint = Paint().also {
        it.color = context.getColor(R.color.base_text_primary)
        it.strokeWidth = resources.getDimension(R.dimen.chat_uploading_indicator_stroke_width)
        it.style = Paint.Style.STROKE
    }

    /**
     * A value of 1 sweeps the full 360 degrees and 0.25 sweeps 90; the layout editor preview shows
     * 0.3.
     */
    var fraction: Float = if (isInEditMode) 0.3f else 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centered on its path, so a 4px stroke gives a 2px inset that keeps the
        // outline from being clipped at the view edges.
        val offset = strokePaint.strokeWidth / 2

        canvas.drawArc(
            offset,
            offset,
            width - offset,
            height - offset,
            270f,
            fraction * 360f,
            true,
            arcPaint
        )

        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            width / 2 - offset,
            strokePaint
        )
    }
}
