/*
 * Cell subclass that sets and optionally tints its icon from styled attributes, with iconCellStyle
 * as the default style.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class IconCell(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : Cell(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.iconCellStyle)

    /**
     * Looked up lazily; its first use is in init.
     */
    val iconView: ImageView by lazy {
        findViewById<ImageView>(R.id.cell_icon)
    }

    companion object {
        /**
         * Zero means no tint: a color attribute equal to 0 leaves the icon unfiltered.
         */
        @ColorInt
        val DEFAULT_COLOR = 0
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconCell, defStyleAttr, 0)
        iconView.setImageResource(a.getResourceId(R.styleable.IconCell_android_src, 0))

        val color = a.getColor(R.styleable.IconCell_android_color, DEFAULT_COLOR)
        if (color != DEFAULT_COLOR) {
            iconView.setColorFilter(color)
        }

        a.recycle()
    }
}
