/*
 * Builds a payment row from a layout inflated into this ConstraintLayout, finding its icon, title,
 * detail, right icon, separator and spacer by id. Each show flag switches one child between
 * VISIBLE and GONE, and the content properties read and write straight through to the child views.
 * The constructor binds the children first, because every setter touches them. It then applies
 * only the XML attributes that are present, leaving the inflated layout's state for the rest.
 */
package com.ixratia.uilib2.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixratia.uilib2.atoms.Spacer
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import unnamed.StyleableAttrs
import unnamed.inflateInto
import unnamed.setBackgroundFromRes

class PaymentCell(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val paymentIconView: ImageView
    private val titleView: Text
    private val detailView: Text
    private val rightIconView: ImageView
    private val separatorView: View
    private val spacerView: Spacer

    /**
     * The false initializers of the show flags do not run their setters. Until a flag is assigned,
     * its child keeps the visibility from the layout, and the flag may not match it.
     */
    var showPaymentIcon = false
        set(value) {
            field = value
            val visibility = if (value) VISIBLE else GONE
            paymentIconView.visibility = visibility
        }

    var showDetail = false
        set(value) {
            field = value
            val visibility = if (value) VISIBLE else GONE
            detailView.visibility = visibility
        }

    var showSpacer = false
        set(value) {
            field = value
            val visibility = if (value) VISIBLE else GONE
            spacerView.visibility = visibility
        }

    var showRightIcon = false
        set(value) {
            field = value
            val visibility = if (value) VISIBLE else GONE
            rightIconView.visibility = visibility
        }

    var showSeparator = false
        set(value) {
            field = value
            val visibility = if (value) VISIBLE else GONE
            separatorView.visibility = visibility
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var paymentIcon: Drawable?
        get() = paymentIconView.drawable
        set(value) {
            paymentIconView.setImageDrawable(value)
        }

    var rightIcon: Drawable?
        get() = rightIconView.drawable
        set(value) {
            rightIconView.setImageDrawable(value)
        }

    var detail: CharSequence?
        get() = detailView.text
        set(value) {
            detailView.text = value
        }

    /**
     * One color tints the icon in every state, and null clears the tint entirely.
     */
    var rightIconTintColor: Int? = null
        set(value) {
            field = value
            rightIconView.imageTintList = value?.let { ColorStateList.valueOf(it) }
        }

    init {

        // Must precede the lookups below, which find the children by id in the inflated content.
        inflateInto(this, R.layout.view_payment_cell)
        setBackgroundFromRes(R.drawable.cell_background_base, context)
        paymentIconView = findViewById(R.id.payment_cell_icon)
        titleView = findViewById(R.id.payment_cell_title)
        detailView = findViewById(R.id.payment_cell_detail)
        rightIconView = findViewById(R.id.payment_cell_right_icon)
        spacerView = findViewById(R.id.payment_cell_spacer)
        separatorView = findViewById(R.id.payment_cell_separator)

        context.obtainStyledAttributes(
            attrs, StyleableAttrs.ATTRS_GROUP_EIGHT, 0, 0
        ).apply {
            if (hasValue(6)) showRightIcon =
                getBoolean(6, false)
            if (hasValue(5)) showPaymentIcon =
                getBoolean(5, false)
            if (hasValue(1)) paymentIcon =
                getDrawable(1)
            if (hasValue(7)) showSeparator =
                getBoolean(7, false)
            if (hasValue(8)) {
                showSpacer = getBoolean(8, false)
            }
            if (hasValue(9)) {
                // The stored int indexes Spacer.Size entries directly, so a value outside them
                // throws IndexOutOfBoundsException.
                spacerView.setSize(Spacer.Size.entries[getInt(9, 0)])
            }
            if (hasValue(10)) {
                title = getText(10)
            }
            if (hasValue(0)) {
                detail = getText(0)
            }
            if (hasValue(4)) {
                showDetail = getBoolean(4, false)
            }
            if (hasValue(2)) rightIcon = getDrawable(2)
            if (hasValue(3)) {
                rightIconTintColor = getColor(3, 0)
            }
            // Ends use of the TypedArray after all reads above.
            recycle()
        }
    }
}
