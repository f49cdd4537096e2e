/*
 * Draws one filled circle centred in the view, using a single Paint. Setting circleColor or radius
 * stores the value and calls invalidate so onDraw paints again. onMeasure makes the view at least
 * as large as the circle's diameter on each axis.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixratia.wheely.R
import kotlin.math.max
import unnamed.dpToPxInt

class CircleView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    private val paint: Paint = Paint()
        .apply {
            isAntiAlias = true
            // In the layout editor the preview circle is semi-transparent black.
            color = if (isInEditMode) {
                Color.parseColor("#88000000")
            } else {
                context.getColor(R.color.black)
            }
        }

    /**
     * The initial value is not copied into paint. Only the setter updates paint.color.
     */
    var circleColor = context.getColor(R.color.black)
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var radius = dpToPxInt(context, 3)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            radius.toFloat(),
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure spec mode is ignored. Each side takes the larger of the diameter and the
        // spec size. For example, with radius 6px and a spec size of 0, the view measures 12x12.
        setMeasuredDimension(
            max(radius * 2, View.MeasureSpec.getSize(widthMeasureSpec)),
            max(radius * 2, View.MeasureSpec.getSize(heightMeasureSpec))
        )
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }
}
