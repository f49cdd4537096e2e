/*
 * Starts Braintree3DSActivity for a Braintree verification, with its result registered under
 * ResultContractEntry.BraintreeVerification.
 */
package com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree

import android.content.Context

import com.ixratia.app.architecture.external.ActivityResultHandler

import unnamed.ResultContractEntry
import unnamed.VerificationLauncher
import unnamed.VerificationRequest

class Braintree3DSLauncher(
    val context: Context?,
    val handler: ActivityResultHandler
) : VerificationLauncher {

    override fun launch(request: VerificationRequest) {
        // A non-Braintree request throws ClassCastException before any intent is built.
        val braintreeRequest = request as VerificationRequest.Braintree
        val intent = Braintree3DSActivity.createIntent(context, braintreeRequest)
        handler.launch(intent, ResultContractEntry.BraintreeVerification)
    }
}
