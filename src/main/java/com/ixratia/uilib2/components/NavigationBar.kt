// Written from its callers: MembershipDetailsView (styleAsClose, setLeftActionClickListener);
// CardAddOptionsView (setShowAccessory, shown while its sheet loads); the layouts that hold it by
// class name. Its other callers (DeliveryParametersSheet, ToolbarScrollListener, ActionHandler4, LambdaDispatch) wait in pending and
// name more members (Style, Mode, ViewMode).
package com.ixratia.uilib2.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

/** The uilib2 top bar of a page or modal: a left action (back or close) at its start. */
class NavigationBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val leftActionView: ImageView = ImageView(context).apply {
        val size = (48 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL)
        scaleType = ImageView.ScaleType.CENTER
    }

    /** The accessory at the bar's end: a spinner, hidden until shown. */
    val accessoryView: ProgressBar = ProgressBar(context).apply {
        val size = (24 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL)
        isIndeterminate = true
        visibility = GONE
    }

    init {
        addView(leftActionView)
        addView(accessoryView)
    }

    /** Shows or hides the accessory. */
    fun setShowAccessory(show: Boolean) {
        accessoryView.visibility = if (show) VISIBLE else GONE
    }

    /** A tap on the left action calls listener. */
    fun setLeftActionClickListener(listener: () -> Unit) {
        leftActionView.setOnClickListener { listener() }
    }

    /** The left action closes the screen: it shows the close icon. */
    fun styleAsClose() {
        leftActionView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        leftActionView.contentDescription = context.getString(android.R.string.cancel)
    }
}
