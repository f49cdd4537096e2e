/*
 * Draws a thin horizontal bar centred near the top of a fixed-height strip. All sizes are
 * converted from dp once at construction. onSizeChanged recomputes the bar's rectangle from the
 * new width, and onDraw only fills that rectangle.
 */
package com.ixratia.uilib2.atoms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ixratia.wheely.R
import unnamed.colorOf
import unnamed.dpToPx

class Handle(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val height = dpToPx(28, this)
    private val width = dpToPx(56, this)
    private val thickness = dpToPx(2, this)
    private val topMargin = dpToPx(6, this)

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = colorOf(R.color.opaque_thin_separator_base, this@Handle)
    }

    private val bounds = Rect()

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the offered width whatever the spec mode and ignores the height spec, always using
        // the fixed 28dp height.
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Centres the bar: if the view is 360px wide and the bar converts to 112px, left is 180 -
        // 56 = 124, so the bar spans 124 to 236.
        val left = (w / 2.0f - width / 2.0f).toInt()
        bounds.set(left, topMargin, width + left, thickness + topMargin)
    }
}
