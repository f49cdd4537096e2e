package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.Styleables
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.getPixelSize
import unnamed.inflateInto

class PaymentMethodIconView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, 0) {

    private val cardNumberView: TextView
    private val backgroundView: ImageView
    /**
     * Null when built without attributes. In that case no mode layout is applied here.
     */
    private val mode: PaymentMethodIconMode?

    init {
        inflateInto(this, R.layout.widget_payment_method_icon)

        cardNumberView = findViewById(R.id.payment_method_icon_card_number)
        backgroundView = findViewById(R.id.payment_method_icon_background)

        // Only enum values 1, 2 and 4 are accepted. A missing attribute reads as 0 and throws, so
        // the attribute is required whenever attrs are passed.
        mode = attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                Styleables.PaymentMethodIconView,
                0,
                0
            )

            // Attribute values of the mode enum
            val mode = when (a.getInt(0, 0)) {
                1 -> PaymentMethodIconMode.SMALL
                2 -> PaymentMethodIconMode.MEDIUM
                4 -> PaymentMethodIconMode.BIG
                else -> throw IndexOutOfBoundsException()
            }

            if (mode != null) {
                setLayoutForMode(mode)
            }

            a.recycle()

            mode
        }
    }

    /**
     * Resizes the background and the card number text and margins for the given mode. Calling it
     * again simply overwrites the previous values.
     */
    fun setLayoutForMode(mode: PaymentMethodIconMode) {
        val backgroundViewLayoutParams =
            backgroundView.layoutParams
        // Mutates the existing layout params in place, so the change only shows after the next
        // layout pass.
        backgroundViewLayoutParams.height =
            getPixelSize(
                mode.iconHeight
            )
        backgroundViewLayoutParams.width =
            getPixelSize(
                mode.iconWidth
            )

        val cardNumberViewLayoutParams =
            cardNumberView.layoutParams as ViewGroup.MarginLayoutParams

        // The size is converted to pixels first. The px unit then leaves it unaffected by the
        // user's font scale.
        cardNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardNumberView.context.dpToPxFloat(mode.textSize))

        cardNumberViewLayoutParams.marginStart =
            dpToPx(
                mode.horizontalMargin,
                cardNumberView
            )
        cardNumberViewLayoutParams.marginEnd =
            dpToPx(
                mode.horizontalMargin,
                cardNumberView
            )
        cardNumberViewLayoutParams.topMargin =
            dpToPx(
                mode.topMargin,
                cardNumberView
            )

        // Avoids a re-layout request while a layout pass is running; otherwise requests one so the
        // new params apply.
        if (!isInLayout) {
            requestLayout()
        }
    }
}
