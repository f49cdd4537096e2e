/*
 * A cell view that inflates one of six title layouts into the base cell's title stub, picked by a
 * styled attribute. It then applies the title color, text and optional centering from the same
 * attributes. The two-argument constructor delegates to the three-argument one with the cellStyle
 * theme attribute.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.ixratia.wheely.R
import unnamed.BaseCell
import unnamed.resolveColor

open class Cell : BaseCell {

    /**
     * This is assigned only inside the constructor, so the title and color accessors throw if they
     * are reached before it runs.
     */
    private lateinit var titleView: TextView

    var title: CharSequence?
        get() = titleView.text
        set(title) {
            titleView.text = title
        }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cellStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.Cell, defStyleAttr, 0)

        val titleViewStub = titleViewStub
        // Index 1 holds the title style, which picks the title layout
        titleViewStub.layoutResource = when (a.getInt(1, 0)) {
            0 -> R.layout.cell_title_hsubhead
            1 -> R.layout.cell_title_body
            2 -> R.layout.cell_title_subhead
            3 -> R.layout.cell_title_htitle3
            4 -> R.layout.cell_title_footnote
            5 -> R.layout.cell_title_hbody
            else -> error("Unknown title style attribute Id")
        }
        // The stub needs its layout resource before inflate. A style value outside 0 to 5 has
        // already thrown an IllegalStateException by this point.
        val titleView = titleViewStub.inflate() as TextView
        this.titleView = titleView
        titleView.id = R.id.cell_title
        // When the attribute at index 0 is unset, the title color falls back to black.
        setTitleTextColor(a.getColor(0, resolveColor(R.color.black)))

        title = a.getText(2)

        // Index 20 centers the title
        if (a.getBoolean(20, false)) {
            // Centering needs both settings: the layout gravity centers the view in the cell, and
            // the text gravity centers the text inside it.
            val layoutParams = titleView.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            titleView.gravity = Gravity.CENTER
        }
        // Every attribute is read before this call, since the TypedArray must not be used after it
        // is recycled.
        a.recycle()
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleTextColorRes(@ColorRes color: Int) {
        setTitleTextColor(resolveColor(color))
    }
}
