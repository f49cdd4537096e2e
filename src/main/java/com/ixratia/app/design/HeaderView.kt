/*
 * Header with a title, an optional subtitle and a progress bar, configured from styled attributes
 * in init and afterwards through its properties. The divider is not a child view: showDivider only
 * requests a redraw, and onDraw paints a thin line along the bottom edge using dividerPaint and
 * dividerHeight.
 */
package com.ixratia.app.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixratia.uilib.components.WheelyProgressBar
import com.ixratia.wheely.R
import unnamed.inflateInto

class HeaderView(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs, R.attr.headerViewStyle) {

    private var titleView: TextView
    private var subtitleView: TextView
    private var progressBar: WheelyProgressBar
    private var dividerHeight: Float

    private val dividerPaint = Paint().apply {
        isAntiAlias = true
    }

    var titleText
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitleText
        get() = subtitleView.text
        set(value) {
            subtitleView.apply {
                text = value
                // An empty or null subtitle removes the line from the layout entirely.
                visibility = if (value.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            }
        }

    var showDivider = false
        set(value) {
            field = value
            invalidate()
        }

    var showProgressBar = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            progressBar.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    init {
        inflateInto(R.layout.view_header)
        titleView = findViewById(R.id.progress_item_title)
        subtitleView = findViewById(R.id.progress_item_subtitle)
        progressBar = findViewById(R.id.progress_item_progress)
        dividerHeight = resources.getDimension(R.dimen.separator)
        dividerPaint.color = ContextCompat.getColor(context, R.color.opaque_thin_separator_base)

        val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, R.attr.headerViewStyle, 0)
        // -1 marks a missing attribute, so the layout's own width stays unless a value of zero or
        // more is given.
        val progressWidth = a.getDimensionPixelSize(R.styleable.HeaderView_progressWidth, -1).takeIf { it >= 0 }
        if (progressWidth != null) {
            progressBar.layoutParams.width = progressWidth
        }

        (titleView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
            a.getDimensionPixelOffset(R.styleable.HeaderView_titleMarginEnd, 0)

        titleView.text = a.getText(5)
        // Set through the property so that the visibility rule also applies to the initial
        // subtitle.
        subtitleText = a.getText(R.styleable.HeaderView_subtitleText)
        showDivider = a.getBoolean(R.styleable.HeaderView_showDivider, false)
        showProgressBar = a.getBoolean(R.styleable.HeaderView_showProgressBar, false)
        a.recycle()

        // ViewGroups skip onDraw by default, so without this the divider would never appear.
        setWillNotDraw(false)
    }

    /**
     * Draws a rectangle across the padded width; with height 100 and a 1 px divider, it fills from
     * y 99 to 100.
     */
    override fun onDraw(canvas: Canvas) {
        if (showDivider) {
            canvas.drawRect(
                paddingLeft.toFloat(), height - dividerHeight,
                width - paddingRight.toFloat(), height.toFloat(),
                dividerPaint
            )
        }
    }
}
