/*
 * Activity that, on creation, builds a ThreeDSecureHelper around itself and an ActivityDelegate,
 * then queues an ActivityRunnable on the main thread.
 */
package com.braintreepayments.api.threedsecure

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import unnamed.ActivityDelegate
import unnamed.ActivityRunnable
import unnamed.PendingRequests
import unnamed.ThreeDSecureHelper
import androidx.appcompat.app.AppCompatActivity

internal class ThreeDSecureActivity : AppCompatActivity() {
    private val pendingRequests = PendingRequests()

    private lateinit var threeDSecureHelper: ThreeDSecureHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        threeDSecureHelper = ThreeDSecureHelper(this, ActivityDelegate(this))

        // Posting defers the runnable until after onCreate returns, so the helper is already
        // assigned when it runs.
        Handler(Looper.getMainLooper()).post(ActivityRunnable(1, this))
    }
}
