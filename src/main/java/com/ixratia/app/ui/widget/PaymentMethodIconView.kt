/*
 * Shows a payment method badge: an image background with a card number text over it. The XML mode
 * attribute picks a PaymentMethodIconMode, and setLayoutForMode applies its dp sizes and margins
 * to both child views. bind then chooses visibility, drawable, text and outline for a method. The
 * mode read at construction is also what bind uses for outline radius and elevation, so a view
 * built without attrs never gets an outline.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.CardBrand
import unnamed.PaymentMethod
import unnamed.RoundedOutlineProvider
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
     * Set only in init, and null when there are no attrs. Calling setLayoutForMode later changes
     * sizes but not this value.
     */
    private val mode: PaymentMethodIconMode?

    init {
        inflateInto(this, R.layout.widget_payment_method_icon)

        cardNumberView = findViewById(R.id.payment_method_icon_card_number)
        backgroundView = findViewById(R.id.payment_method_icon_background)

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

    fun setLayoutForMode(mode: PaymentMethodIconMode) {
        // Edits the existing layout params in place. Icon height and width go through
        // getPixelSize, and text size and margins are converted from dp.
        val backgroundViewLayoutParams =
            backgroundView.layoutParams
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

        // The unit is COMPLEX_UNIT_PX because the value has already been converted to pixels.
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

        // The params were changed in place, so a new layout pass is needed. It is not requested
        // while this view is already inside one.
        if (!isInLayout) {
            requestLayout()
        }
    }

    /**
     * Shows method: its icon (a card's by brand), a card's number, and the outline and elevation of
     * an outlined Google Pay method. Moved here from the history row (the first commit's
     * PaymentMethodItem), which bound the icon view's own views; PaymentMethodsListView calls it too.
     * Names of the current PaymentMethod: the first commit's Placeholder is Unknown, Account is
     * Invoice, None is GuestJourney; CardBrand.Primary is Visa, Other/Unsupported are Unknown.
     */
    fun bind(method: PaymentMethod) {
        val placeholder = method is PaymentMethod.Unknown
        // INVISIBLE keeps the view's space. It hides Unknown methods, GuestJourney, and cards
        // whose cardDetails equals "card_deleted".
        visibility =
            if (!placeholder && !(method is PaymentMethod.Card && method.cardDetails == "card_deleted") && method !is PaymentMethod.GuestJourney
            ) VISIBLE else INVISIBLE
        val brand = method is PaymentMethod.Card
        // Only GuestJourney yields null, which clears the image instead of leaving the previous
        // one.
        val icon: Int? = when {
            brand -> {
                when (method.brand) {
                    is CardBrand.Visa -> R.drawable.payment_icons_visa
                    CardBrand.Mastercard -> R.drawable.payment_icons_mastercard
                    CardBrand.Amex -> R.drawable.payment_icons_amex
                    CardBrand.DinersClub -> R.drawable.payment_icons_diners_club
                    CardBrand.Mir -> R.drawable.payment_icons_mir
                    CardBrand.Unknown -> R.drawable.payment_icons_placeholder
                }
            }
            method is PaymentMethod.Invoice -> R.drawable.payment_icons_account
            placeholder -> R.drawable.payment_icons_placeholder
            method is PaymentMethod.GooglePay -> R.drawable.payment_icons_google_pay
            method is PaymentMethod.ApplePay -> R.drawable.payment_icons_apple_pay
            method is PaymentMethod.GuestJourney -> null
            else -> throw NoWhenBranchMatchedException()
        }
        with(backgroundView) {
            if (icon != null) {
                setImageResource(icon)
            } else {
                setImageDrawable(null)
            }
        }
        // Only cards show a number. Other methods clear the text, so a repeated bind does not keep
        // an earlier card's number.
        cardNumberView.text = if (brand) {
            method.number
        } else {
            ""
        }
        val hasOutline = method is PaymentMethod.GooglePay && method.isOutlineEnabled
        // An outline needs both a Google Pay method with isOutlineEnabled and a non-null mode.
        // Then outline radius is shadowRadius in dp, content is clipped and elevation is set.
        // Otherwise the provider is null, clipping is off and elevation is 0.
        val outlineMode = if (hasOutline) mode else null
        outlineProvider = outlineMode?.run {
            val radius = context.dpToPxFloat(shadowRadius)
            RoundedOutlineProvider(radius)
        }
        clipToOutline = hasOutline
        elevation = outlineMode?.run {
            // Inside run, this.elevation is the mode's elevation, not the view's.
            context.dpToPxFloat(this.elevation)
        } ?: 0F
    }
}
