/*
 * Draws a circular progress ring: a full grey track with an arc on top whose length follows
 * fraction, redrawn on every assignment.
 */
package com.ixratia.app.architecture.screens.home.ride.activeride

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.ixratia.wheely.R

import unnamed.dpFloatToPx
import unnamed.getColorFromAttr

class SearchCircleIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val arcPaint = Paint().apply {
        color = getColorFromAttr(R.color.sandstone, this@SearchCircleIndicatorView)
        strokeWidth = dpFloatToPx(2f)
        style = Paint.Style.STROKE
    }
    private val trackPaint = Paint().apply {
        color = getColorFromAttr(R.color.light_grey, this@SearchCircleIndicatorView)
        strokeWidth = dpFloatToPx(2f)
        style = Paint.Style.STROKE
    }

    /**
     * Fraction of a full turn. The setter invalidates the view so the ring redraws, and the editor
     * preview shows 0.3.
     */
    var fraction: Float = if (isInEditMode) 0.3f else 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Insets by half the stroke so the 2dp line stays inside the view bounds.
        val half = trackPaint.strokeWidth / 2

        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            width / 2 - half,
            trackPaint
        )

        // Starts at -90°, the top, and sweeps 360 * fraction degrees; for example, 0.3 gives a
        // 108° arc.
        canvas.drawArc(
            half,
            half,
            width - half,
            height - half,
            -90f,
            360 * fraction,
            false,
            arcPaint
        )
    }

}
