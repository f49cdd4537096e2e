/*
 * Runs a Braintree 3D Secure check for a payment method inside an activity and reports the outcome
 * to the caller as an activity result. onCreate reads the client token, amount, nonce and
 * force-challenge flag from intent extras, fills in a verification request, starts it and then
 * creates the presenter. The result code tells the outcomes apart: back press gives
 * CANCEL_RESULT_CODE, finishWithError gives RESULT_OK with an error message, and finishWithToken
 * gives RESULT_FIRST_USER with a token. Every result carries the caller's PAYMENT_ID extra back
 * unchanged.
 */
package com.ixratia.app.features.payment.addCard.verify.threedsecure.braintree

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import unnamed.AttributedAppCompatDelegate
import unnamed.AttributedSdk
import unnamed.PaymentAuthRequestHandler
import unnamed.SdkAttribution
import unnamed.ThreeDSecureResultHandler
import unnamed.clj
import unnamed.ddj
import unnamed.gcj
import unnamed.kcj
import unnamed.lja
import unnamed.obj
import unnamed.ocj
import unnamed.rl0
import unnamed.scj
import unnamed.snd
import unnamed.tbj
import unnamed.xcj

class Braintree3DSActivity : rl0(), tbj {
  /**
   * Created enabled and registered in onCreate, so back press always ends with the cancel code,
   * not the error code. The method id comes from paymentMethodId, not from a parameter.
   */
  private val backPressedCallback = object : snd(true) {
    override fun b() {
      setResult(CANCEL_RESULT_CODE, Intent().apply {
        putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", paymentMethodId)
        putExtra("com.ixratia.wheely.PAYMENT_ID", intent.getStringExtra("com.ixratia.wheely.PAYMENT_ID"))
      })
      finish()
    }
  }

  private lateinit var threeDSecureClient: kcj
  private lateinit var presenter: ocj

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.b(backPressedCallback)

    // A missing token or nonce throws IllegalArgumentException here. A missing amount silently
    // defaults to 1.0.
    val clientToken = requireNotNull(intent.getStringExtra("com.ixratia.wheely.BRAINTREE_CLIENT_TOKEN"))
    threeDSecureClient = kcj(this, clientToken)
    val amount = intent.getDoubleExtra("com.ixratia.wheely.BRAINTREE_AMOUNT", 1.0)
    val nonce = requireNotNull(intent.getStringExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_NONCE"))
    val forceChallenge = intent.getBooleanExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_FORCE_CHALLENGE", false)
    val threeDSecureRequest = xcj(
      null, null, null, null, null, null, null, null, false, false, false, null, null, null, ddj.BOTH, null, null, null
    )
    // The amount is stored as text, so 12.5 becomes "12.5".
    threeDSecureRequest.b = amount.toString()
    threeDSecureRequest.a = nonce
    threeDSecureRequest.i = forceChallenge

    // Starts the 3DS verification; the request needs both nonce and amount.
    val client = threeDSecureClient
    val braintreeClient = client.a
    val callback = PaymentAuthRequestHandler(this)
    // The started event is recorded before either branch runs.
    braintreeClient.c("3ds:verify:started")
    if (threeDSecureRequest.b != null && threeDSecureRequest.a != null) {
      braintreeClient.a(gcj(client, this, threeDSecureRequest, callback))
    } else {
      client.a(callback, scj.a(lja("The ThreeDSecureRequest nonce and amount cannot be null")))
    }
    // The presenter is set only after the verification request has been handed off.
    presenter = ocj(this, ThreeDSecureResultHandler(this))
  }

  /**
   * requireNotNull makes a missing extra throw whenever this is read, for example on back press.
   */
  val paymentMethodId: String?
    get() = requireNotNull(intent.getStringExtra("com.ixratia.wheely.BRAINTREE_PAYMENT_METHOD_ID"))

  /**
   * checkout and error are not read. The message is prefixed before it is sent, so "timeout"
   * arrives as "Braintree verification was failed with error: timeout".
   */
  fun finishWithError(checkout: obj?, error: clj, paymentId: String?, message: String) {
    setResult(RESULT_OK, Intent().apply {
      putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", paymentId)
      putExtra("com.ixratia.wheely.PAYMENT_ID", intent.getStringExtra("com.ixratia.wheely.PAYMENT_ID"))
      putExtra("com.ixratia.wheely.ERROR_MESSAGE", "Braintree verification was failed with error: $message")
    })
    finish()
  }

  /**
   * The token goes under the TOKEN extra. checkout and info are not read.
   */
  fun finishWithToken(checkout: obj?, info: clj, paymentId: String?, token: String) {
    setResult(RESULT_FIRST_USER, Intent().apply {
      putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", paymentId)
      putExtra("com.ixratia.wheely.PAYMENT_ID", intent.getStringExtra("com.ixratia.wheely.PAYMENT_ID"))
      putExtra("com.ixratia.wheely.TOKEN", token)
    })
    finish()
  }

  /**
   * Wraps the application context so that calls through it are attributed to the Braintree SDK.
   */
  override fun getApplicationContext(): Context? {
    return SdkAttribution.wrap(super.getApplicationContext(), AttributedSdk.BRAINTREE)
  }

  /**
   * Wraps the AppCompat delegate in the attribution wrapper too.
   */
  override fun getDelegate(): AppCompatDelegate {
    return AttributedAppCompatDelegate(super.getDelegate())
  }

  companion object {
    /**
     * Gives callers a named constant to compare against the back-press result.
     */
    internal const val CANCEL_RESULT_CODE = RESULT_CANCELED
  }
}
