/*
 * Groups the driver and payment subviews of the rating popover. Callers push a Driver and a
 * PaymentInfo in, and each setter forwards formatted values to its child view.
 */
package com.ixratia.app.ui.order.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixratia.wheely.R
import unnamed.Driver
import unnamed.PaymentInfo
import unnamed.bindView
import unnamed.PriceFormatter
import unnamed.toFullPaymentMethod
import unnamed.resolve

class RatePopoverDriverAndPayment(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs, 0) {
    private val driverView by bindView<RatePopoverDriverView>(R.id.rate_popover_driver)
    private val paymentView by bindView<RatePopoverPaymentView>(R.id.rate_popover_payment)

    init {
        View.inflate(ctx, R.layout.view_rate_driver_and_payment, this)
    }

    fun setDriver(driver: Driver) {
        // A null photo_url is still passed on, which resets the photo to the placeholder. A null
        // name leaves the previous name text in place.
        driverView.setDriverPhotoUrl(driver.photo_url?.resolve())
        driver.name?.let { driverView.setDriverName(it) }
    }

    fun setPayment(payment: PaymentInfo?) {
        // The whole payment block is hidden when either the payment or its total price is missing,
        // so the method is only shown together with a price.
        val totalPrice = payment?.totalPrice
        if (payment == null || totalPrice == null) {
            paymentView.visibility = View.GONE
        } else {
            paymentView.visibility = View.VISIBLE

            paymentView.setTotalPrice(PriceFormatter.DEFAULT.format(totalPrice))
            paymentView.setPaymentMethod(payment.paymentMethod.toFullPaymentMethod())
        }
    }
}
