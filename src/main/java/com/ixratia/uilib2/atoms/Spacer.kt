package com.ixratia.uilib2.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.dpToPx

/**
 * Empty vertical space of one of the fixed [Size] steps; it takes the width it is offered.
 */
class Spacer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Heights in dp, in the order layouts store them. */
    enum class Size(val height: Int) { XS(4), S(8), M(16), L(24), XL(32) }

    var size: Size = Size.S
        private set

    fun setSize(size: Size) {
        this.size = size
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dpToPx(size.height, this))
    }
}
