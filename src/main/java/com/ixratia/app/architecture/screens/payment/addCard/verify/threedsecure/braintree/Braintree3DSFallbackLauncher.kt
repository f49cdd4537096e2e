/*
 * Starts Braintree3DSActivity for a Braintree verification and registers its result under
 * ThreeDSecureFallbackContract on the given ActivityResultHandler.
 */
package com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree

import android.content.Context

import com.ixratia.app.architecture.external.ActivityResultHandler

import unnamed.ThreeDSecureFallbackContract
import unnamed.VerificationLauncher
import unnamed.VerificationRequest

class Braintree3DSFallbackLauncher(
    val context: Context?,
    val handler: ActivityResultHandler
) : VerificationLauncher {

    override fun launch(request: VerificationRequest) {
        // Any other VerificationRequest subtype throws ClassCastException here.
        val braintreeRequest = request as VerificationRequest.Braintree
        val intent = Braintree3DSActivity.createIntent(context, braintreeRequest)
        handler.launch(intent, ThreeDSecureFallbackContract)
    }
}
