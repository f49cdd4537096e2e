/*
 * Shows a rating comment, or a placeholder view when there is none. Each assignment to comment
 * leaves exactly one of the two TextViews visible.
 */
package com.ixratia.app.ui.order.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.bindView

class RatePopoverCommentView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs, 0) {
    private val commentEmptyView by bindView<TextView>(R.id.rate_popover_comment_empty)
    private val commentFullView by bindView<TextView>(R.id.rate_popover_comment_full)

    /**
     * The getter turns an empty string into null, so setting "" and reading it back gives null.
     * The setter treats null and empty alike and shows the placeholder for both.
     */
    var comment: String? = null
        get() = if (field.isNullOrEmpty()) null else field
        set(value) {
            field = value
            commentFullView.text = field

            if (value.isNullOrEmpty()) {
                commentFullView.visibility = View.GONE
                commentEmptyView.visibility = View.VISIBLE
            } else {
                commentFullView.visibility = View.VISIBLE
                commentEmptyView.visibility = View.GONE
            }
        }

    init {
        View.inflate(context, R.layout.view_rate_rating_comment, this)
    }
}
