/*
 * Runs one Braintree 3D Secure verification in its own activity, driven entirely by intent extras.
 * createIntent packs the request's payment method id, nonce, client token, force-challenge flag,
 * amount and payment id, and onCreate reads them back to build the BraintreeClient, the
 * ThreeDSecureClient and a version 2 request. The activity ends through returnResult on a back
 * press with code 0, or through finishWithError with code -1 and an error message. Both paths echo
 * the payment method id and the original PAYMENT_ID so the launcher can match the result.
 */
package com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegateWrapper

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult

import unnamed.BaseActivity
import unnamed.Sdk
import unnamed.ThreeDSecureResultCallback
import unnamed.ThreeDSecureResultListener
import unnamed.TokenizationProvider
import unnamed.VerificationRequest
import unnamed.createSdkAttributionContext

class Braintree3DSActivity : BaseActivity() {
    /**
     * Assigned in onCreate before performVerification is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var threeDSecureClient: ThreeDSecureClient

    /**
     * Read from the launching intent on every access; requireNotNull throws
     * IllegalArgumentException if the extra is absent, so a back press needs it to be set.
     */
    val paymentMethodId: String
        get() = requireNotNull(intent.getStringExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_ID"))

    /**
     * Enabled from construction, so once registered in onCreate it replaces the default back
     * action and ends the activity through returnResult.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            val activity = this@Braintree3DSActivity
            returnResult(activity, activity.paymentMethodId)
        }
    }

    /**
     * Callers of applicationContext in this activity get the context from
     * createSdkAttributionContext(Sdk.BRAINTREE), not the plain application context.
     */
    override fun getApplicationContext(): Context {
        val applicationContext = super.getApplicationContext()
        return applicationContext.createSdkAttributionContext(Sdk.BRAINTREE)
    }

    /**
     * AppCompat code asking for the delegate receives an AppCompatDelegateWrapper around the base
     * delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        return AppCompatDelegateWrapper(delegate)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // A missing client token throws in onCreate before any Braintree client exists, so no
        // result is set.
        val clientToken = requireNotNull(intent.getStringExtra("com.ixratia.wheely.BRAINTREE_CLIENT_TOKEN"))
        val braintreeClient = BraintreeClient(this, clientToken)
        val client = ThreeDSecureClient(this, braintreeClient)
        this.threeDSecureClient = client
        // Setting the listener also delivers a browser switch result that arrived before it was set.
        client.setListener(ThreeDSecureResultListener(this))
        // Falls back to 1.0 when no amount extra exists; Double.toString yields strings such as
        // "1.0" or "12.5", the form ThreeDSecureRequest.amount takes.
        val amount = intent.getDoubleExtra("com.ixratia.wheely.BRAINTREE_AMOUNT", 1.0).toString()
        val nonce = requireNotNull(intent.getStringExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_NONCE"))
        val forceChallenge = intent.getBooleanExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_FORCE_CHALLENGE", false)
        val request = ThreeDSecureRequest()
        // Exemption and data-only are both set off explicitly; a challenge is requested only when
        // the force-challenge extra is true.
        request.isExemptionRequested = false
        request.isDataOnlyRequested = false
        request.amount = amount
        request.nonce = nonce
        request.versionRequested = "2"
        request.isChallengeRequested = forceChallenge
        val verificationClient = threeDSecureClient
        val callback = ThreeDSecureResultCallback(this, request)
        // The configuration is fetched first, then the lookup; a request without nonce or amount
        // reaches the callback as an InvalidArgumentException.
        verificationClient.performVerification(this, request, callback)
    }

    fun finishWithError(
        result: ThreeDSecureResult?,
        provider: TokenizationProvider,
        paymentMethodId: String?,
        errorMessage: String
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", paymentMethodId)
        resultIntent.putExtra("com.ixratia.wheely.PAYMENT_ID", intent.getStringExtra("com.ixratia.wheely.PAYMENT_ID"))
        resultIntent.putExtra(
            "com.ixratia.wheely.ERROR_MESSAGE",
            "Braintree verification was failed with error: " + errorMessage
        )
        // -1 is Activity.RESULT_OK, so this failure path is told apart from success only by the
        // ERROR_MESSAGE extra.
        setResult(-1, resultIntent)
        finish()
    }

    companion object {

        // Finishes with result code 0 when the user leaves the verification.
        fun returnResult(activity: Braintree3DSActivity, paymentMethodId: String) {
            val result = Intent()
            result.putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", paymentMethodId)
            // Copied from the launching intent, so it is null when the launcher passed no payment
            // id.
            result.putExtra(
                "com.ixratia.wheely.PAYMENT_ID",
                activity.intent.getStringExtra("com.ixratia.wheely.PAYMENT_ID")
            )
            activity.setResult(0, result)
            activity.finish()
        }

        /**
         * Keys must match those read in onCreate and paymentMethodId; onCreate reads the amount
         * with getDoubleExtra, which returns 1.0 if the stored value is not a Double.
         */
        fun createIntent(context: Context?, request: VerificationRequest.Braintree): Intent {
            val intent = Intent(context, Braintree3DSActivity::class.java)
            intent.putExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_ID", request.paymentMethodId)
            intent.putExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_NONCE", request.nonce)
            intent.putExtra("com.ixratia.wheely.BRAINTREE_CLIENT_TOKEN", request.clientToken)
            intent.putExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_FORCE_CHALLENGE", request.forceChallenge)
            intent.putExtra("com.ixratia.wheely.BRAINTREE_AMOUNT", request.amount)
            intent.putExtra("com.ixratia.wheely.PAYMENT_ID", request.paymentId)
            return intent
        }
    }
}
