/*
 * A list cell view that inflates a title TextView into the inherited title stub and configures it
 * from Cell styled attributes. The init block picks one of eight title layouts by an integer
 * attribute. It then applies text color, text, centering, line limit and ellipsizing, and recycles
 * the attribute array at the end. The title property and the color and icon methods all act on
 * that inflated titleView, so none of them may run before the stub has been inflated.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.ListCellView
import unnamed.inflateStub
import unnamed.TitleSettable
import unnamed.ViewExtensions2

open class Cell(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ListCellView(context, attrs, defStyleAttr), TitleSettable {

    private lateinit var titleView: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cellStyle
    )

    override var title: CharSequence?
        set(value) {
            titleView.text = value
            // A null title stores the string "null" as the tag, because Kotlin's nullable toString
            // yields that.
            setTag(R.id.view_name, value.toString())
        }
        get() = titleView.text

    init {
        val array = context.obtainStyledAttributes(attrs,
            R.styleable.Cell, defStyleAttr, 0)
        val titleViewStub = titleViewStub
        // Index 3 selects the title layout: the default 0 gives the hsubhead layout, and any value
        // above 7 throws, so a new title style needs its own branch here.
        val layoutRes = when(array.getInt(3, 0)){
            0 -> R.layout.cell_title_hsubhead
            1 -> R.layout.cell_title_body
            2 -> R.layout.cell_title_subhead
            3 -> R.layout.cell_title_htitle3
            4 -> R.layout.cell_title_footnote
            5 -> R.layout.cell_title_hbody
            6 -> R.layout.cell_title_title3
            7 -> R.layout.cell_title_title1
            else -> throw IllegalStateException("Unknown title style attribute Id")
        }
        titleView = titleViewStub.inflateStub(layoutRes) as TextView
        titleView.id = R.id.cell_title

        // When the attribute is absent this is null, and the title falls back to a single-colour
        // list built from the primary text colour.
        val textColor = array.getColorStateList(2)
        setTitleTextColor(textColor ?: ColorStateList.valueOf(ViewExtensions2.getColorFromAttr(R.color.base_text_primary, this)))
        title = array.getText(4)

        // Centering needs both the layout gravity inside the parent LinearLayout and the text
        // gravity; the cast requires the inflated view to carry LinearLayout params.
        if (array.getBoolean(23, false)) {
            val layoutParams = titleView.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            titleView.gravity = Gravity.CENTER
        }

        // 0 leaves the line limit as the layout set it, 1 also switches to single-line mode, and
        // larger values only cap the line count, e.g. 3 allows up to three wrapped lines.
        when (val maxLines = array.getInt(6, 0)) {
            0 -> {}
            1 -> {
                titleView.setSingleLine(true)
                titleView.maxLines = 1
            }
            else -> {
                titleView.maxLines = maxLines
            }
        }

        // Index 5 maps 0 to no truncation and 1 to 4 to START, MIDDLE, END and MARQUEE; any other
        // value throws.
        val ellipsize: TextUtils.TruncateAt? = when (array.getInt(5, 0)) {
            0 -> null
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> throw IllegalStateException("Unknown cell_subtitleText_ellipsize value")
        }
        titleView.ellipsize = ellipsize

        // Recycled only after every read; the TypedArray must not be touched afterwards.
        array.recycle()
    }

    fun setTitleTextColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleTextColorRes(colorRes: Int) {
        setTitleTextColor(ViewExtensions2.getColorFromAttr(colorRes, this))
    }

    fun setTitleTextColor(colorStateList: ColorStateList) {
        titleView.setTextColor(colorStateList)
    }

    fun showInfoIcon() {
        // Places the icon at the end side and clears the other three compound drawables of the
        // title.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_circle_filled_s_grey_200, 0)
        // Converts 6 dp to pixels, e.g. density 2.0 gives a 12 px gap between text and icon.
        val drawableSpacing = (context.resources.displayMetrics.density * 6).toInt()
        titleView.compoundDrawablePadding = drawableSpacing
    }
}
