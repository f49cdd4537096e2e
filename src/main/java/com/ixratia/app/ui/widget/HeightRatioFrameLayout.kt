/*
 * Sizes itself so that its height is its measured width times heightRatio, a factor read from XML.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixratia.wheely.R

class HeightRatioFrameLayout(ctx: Context, set: AttributeSet?) : FrameLayout(ctx, set, 0) {

    var heightRatio: Float = 0f

    init {
        if (null != set) {
            val ta = context.obtainStyledAttributes(set, R.styleable.HeightRatioFrameLayout)
            heightRatio = ta.getFloat(0, 0.0f)
            ta.recycle()
        }
        // Construction fails with IllegalStateException when no attribute set is given, the
        // attribute is missing, or the ratio is not positive.
        check(heightRatio > 0.0f, { "Height ration must be > 0.0" })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width 400 px with ratio 0.75 gives an exact height of 300 px; toInt drops any fraction.
        val height = width * heightRatio
        return super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }
}
