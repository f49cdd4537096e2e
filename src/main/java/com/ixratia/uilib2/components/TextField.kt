package com.ixratia.uilib2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixratia.uilib2.particles.StyledEditText
import unnamed.dpToPx

/** The second library's text field: one input (the library's StyledEditText) across the field, 12dp from each side. */
class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val input: StyledEditText = StyledEditText(context, null).apply { id = INPUT_ID }

    /** A progress indicator at the field's end, shown while showAccessory is set (the code step's check). */
    private val accessoryView = android.widget.ProgressBar(context).apply { visibility = View.GONE }

    var showAccessory: Boolean
        get() = accessoryView.visibility == View.VISIBLE
        set(value) {
            accessoryView.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        addView(accessoryView, LayoutParams(context.dpToPx(24), context.dpToPx(24)).apply {
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginEnd = context.dpToPx(12)
        })
        addView(input, LayoutParams(LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            setMargins(context.dpToPx(12), 0, context.dpToPx(12), 0)
        })
    }

    companion object {
        @JvmField
        val INPUT_ID = View.generateViewId()
    }
}
