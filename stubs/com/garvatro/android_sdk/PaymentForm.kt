// Stand-in for the card-checkout SDK's payment form view (com.garvatro.android_sdk), which no registry serves: only
// its 3-D Secure part that CheckoutVerificationActivity uses. It opens the verification page in a WebView and reports
// the end of the check when the page goes on to the success or the failure address.
package com.garvatro.android_sdk

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

class PaymentForm @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The outcome of a 3-D Secure check; each gets the address the page ended on. */
    interface On3DSFinished {
        fun onSuccess(token: String)

        fun onError(errorMessage: String)
    }

    @JvmField
    var m3DSecureListener: On3DSFinished? = null

    val webView = WebView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /** Opens [url]; a later page at [successUrl] or [failureUrl] ends the check. */
    fun handle3DS(url: String, successUrl: String, failureUrl: String) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                finished(request.url.toString())

            override fun onPageStarted(view: WebView, address: String, favicon: Bitmap?) {
                finished(address)
            }

            private fun finished(address: String): Boolean = when {
                address.startsWith(successUrl) -> true.also { m3DSecureListener?.onSuccess(address) }
                address.startsWith(failureUrl) -> true.also { m3DSecureListener?.onError(address) }
                else -> false
            }
        }
        webView.loadUrl(url)
    }
}
