/*
 * Hosts a Checkout PaymentForm that runs 3-D Secure verification for a payment method, then
 * returns that method's id to the caller. onCreate reads four required string extras and throws
 * IllegalArgumentException if any is missing. It then lays out the toolbar and form edge to edge
 * and passes the verification, success and failure URLs to handle3DS. A back press and a direct
 * call to finishWithPaymentMethodId both put the id on the result and finish.
 */
package com.ixratia.app.architecture.screens.payment.addCard.flow.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.garvatro.android_sdk.PaymentForm
import com.ixratia.app.design.WheelyToolbar
import com.ixratia.wheely.R

import unnamed.applyInsets
import unnamed.NavigationIconAction
import unnamed.ThreeDSecureListener

class CheckoutVerificationActivity : AppCompatActivity() {

    private lateinit var toolbar: WheelyToolbar
    private lateinit var paymentForm: PaymentForm
    private lateinit var paymentMethodId: String

    /**
     * The result code is always RESULT_CANCELED, so the caller has to read the payment method
     * id from the extra.
     */
    fun finishWithPaymentMethodId() {
        setResult(resultCode, Intent().putExtra("com.ixratia.wheely.CHECKOUT_PAYMENT_METHOD_ID", paymentMethodId))
        finish()
    }

    override fun onBackPressed() {
        finishWithPaymentMethodId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is read before any listener is attached, so the lateinit is already set by the
        // time a listener could call finishWithPaymentMethodId.
        paymentMethodId = intent.getStringExtra("com.ixratia.wheely.CHECKOUT_PAYMENT_METHOD_ID")
            ?: throw IllegalArgumentException("Required value was null.")
        setContentView(R.layout.activity_checkout_three_d_secure)
        toolbar = findViewById(R.id.checkout_toolbar)
        paymentForm = findViewById(R.id.checkout_payment_form)

        // With decor fitting turned off, content draws under the system bars, so applyInsets gives
        // the toolbar and the form their own inset handling.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyInsets(toolbar, true, false, false)
        applyInsets(paymentForm, false, true, true)

        toolbar.navigationIcon.setOnClickListener(NavigationIconAction(this))
        paymentForm.m3DSecureListener = ThreeDSecureListener(this)

        val verificationUrl = intent.getStringExtra("com.ixratia.wheely.CHECKOUT_VERIFICATION_URL")
            ?: throw IllegalArgumentException("Required value was null.")
        val successUrl = intent.getStringExtra("com.ixratia.wheely.CHECKOUT_SUCCESS_URL")
            ?: throw IllegalArgumentException("Required value was null.")
        val failureUrl = intent.getStringExtra("com.ixratia.wheely.CHECKOUT_FAILURE_URL")
            ?: throw IllegalArgumentException("Required value was null.")

        paymentForm.handle3DS(verificationUrl, successUrl, failureUrl)

        paymentForm.requestFocus()
    }

    companion object {
        const val resultCode: Int = Activity.RESULT_CANCELED
    }
}
