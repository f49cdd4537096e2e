/*
 * Opens other activities for results (image pickers, URI handlers, card scanner, raw intents)
 * through a fixed list of result contract entries and an ActivityResultRegistry. registerContracts
 * must run first: it registers every listed entry and stores the returned launcher on the entry
 * object itself. Each launch method then chooses an entry by target and passes it the input.
 */
package com.ixratia.app.architecture.external

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry

import io.card.payment.CardIOActivity

import unnamed.ExternalActivityLauncher
import unnamed.GooglePayContract
import unnamed.ImagePickTarget
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.LocaleUtils
import unnamed.ResultContractEntry
import unnamed.SmsRetrievalContract
import unnamed.ThreeDSecureFallbackContract
import unnamed.UriTarget

class ActivityResultHandler(val context: Context, val registry: ActivityResultRegistry) : ExternalActivityLauncher, DefaultLifecycleObserver {

  /**
   * Each entry's class simple name becomes its registry key, so two entries of the same class
   * would collide.
   */
  val contracts: List<ResultContractEntry<*, *>> = listOf(
    ResultContractEntry.ProfileUri, ResultContractEntry.ProfileImage, ResultContractEntry.ChatUri,
    ResultContractEntry.ChatImage, ResultContractEntry.CardScan, ResultContractEntry.IntentLaunch,
    SmsRetrievalContract, ResultContractEntry.BraintreeVerification, ThreeDSecureFallbackContract, GooglePayContract,
  )

  val imageType = "image/*"

  override fun registerContracts(owner: LifecycleOwner) {
    for (entry: ResultContractEntry<*, *> in this.contracts) {
      // AndroidX requires this registration before the owner reaches STARTED, and the owner
      // unregisters the launcher when destroyed.
      entry.launcher = this.registry.register(
        entry.javaClass.simpleName,
        owner,
        entry.contract,
        ActivityResultCallback(
          entry.callback
        )
      )
    }
  }

  override fun launchImagePicker(context: ImagePickTarget) {
    // The when is exhaustive over ImagePickTarget, so each new target needs a branch here.
    val contract = when (context) {
      ImagePickTarget.PROFILE -> ResultContractEntry.ProfileImage
      ImagePickTarget.CHAT -> ResultContractEntry.ChatImage
    }
    contract.launch(imageType)
  }

  override fun launchWithUri(context: UriTarget, uri: Uri) {
    val contract = when (context) {
      UriTarget.PROFILE -> ResultContractEntry.ProfileUri
      UriTarget.CHAT -> ResultContractEntry.ChatUri
    }
    contract.launch(uri)
  }

  override fun launchIntent(intent: Intent) {
    ResultContractEntry.IntentLaunch.launch(intent)
  }

  /** Starts input through the given entry's registered launcher (the 3-D Secure launchers). */
  fun <I> launch(input: I, entry: ResultContractEntry<I, *>) {
    entry.launch(input)
  }

  override fun launchCardScanner() {
    val intent = Intent(context, CardIOActivity::class.java)
    // Card scanner options: expiry is required and scanned, cardholder name required, CVV and
    // postal code not asked, manual entry and confirmation screen suppressed, logo hidden, app
    // theme kept.
    intent.putExtra("io.card.payment.requireExpiry", true)
    intent.putExtra("io.card.payment.scanExpiry", true)
    intent.putExtra("io.card.payment.requireCVV", false)
    intent.putExtra("io.card.payment.requireCardholderName", true)
    intent.putExtra("io.card.payment.requirePostalCode", false)
    intent.putExtra("io.card.payment.suppressManual", true)
    intent.putExtra("io.card.payment.suppressConfirmation", true)
    intent.putExtra("io.card.payment.hideLogo", true)
    intent.putExtra("io.card.payment.intentSenderIsPayPal", false)
    intent.putExtra("io.card.payment.keepApplicationTheme", true)
    intent.putExtra("io.card.payment.languageOrLocale", LocaleUtils.currentLocale().toString())

    ResultContractEntry.CardScan.launch(intent)
  }

  override fun onStart(owner: LifecycleOwner) {}
  override fun onResume(owner: LifecycleOwner) {}
  override fun onPause(owner: LifecycleOwner) {}
  override fun onStop(owner: LifecycleOwner) {}
  override fun onDestroy(owner: LifecycleOwner) {}
}
