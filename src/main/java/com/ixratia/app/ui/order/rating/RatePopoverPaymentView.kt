/*
 * Shows a payment method icon and a total price in the rating popover. The caller supplies the
 * price already formatted as text.
 */
package com.ixratia.app.ui.order.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.app.ui.widget.PaymentMethodIconView
import com.ixratia.wheely.R
import com.ixratia.app.obj.PaymentMethod as PaymentMethodDto
import unnamed.PaymentMethod
import unnamed.bindView
import unnamed.toVisibility

/**
 * Custom view to represent payment information
 */
class RatePopoverPaymentView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs, 0) {
    private val paymentTypeView by bindView<PaymentMethodIconView>(R.id.rate_popover_payment_type_icon)
    private val totalPriceView by bindView<TextView>(R.id.rate_popover_total_value)

    init {
        View.inflate(context, R.layout.view_rate_payment, this)
    }

    /**
     * The icon's visibility follows whether a method is given. With null, nothing is bound, so the
     * icon keeps its previous binding. A non-null method is converted through
     * PaymentMethodFactory, using the context's string lookup.
     */
    fun setPaymentMethod(paymentMethod: PaymentMethodDto?) {
        paymentTypeView.visibility = (paymentMethod != null).toVisibility()
        paymentMethod?.let {
            paymentTypeView.bind(PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(context::getString, paymentMethod))
        }
    }

    fun setTotalPrice(priceText: CharSequence) {
        totalPriceView.text = priceText
    }
}
