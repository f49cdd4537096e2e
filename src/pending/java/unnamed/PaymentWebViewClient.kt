// Why it waits: ThreeDsWebView's client (pending, not reached); it names CardVerification, PaymentErrors,
// Uri.withoutQuery and ThreeDsWebView.reportFailure, which no file holds.
package unnamed

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.launch

/**
 * Watches the verification page's navigations for successUrl or failureUrl, compared without query
 * strings, and reports each outcome through callback.
 */
private class PaymentWebViewClient(
  private val callback: ThreeDsWebView<State2, Action>,
  private val successUrl: String,
  private val paymentId: String,
  private val provider: CardVerification.ThreeDs,
  private val failureUrl: String
) : WebViewClient() {

  /**
   * Each parsed navigation is first dispatched as UrlOpened with its query dropped and its path
   * replaced by "/", so only the scheme, host and any fragment reach the event.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    request?.url?.toString()?.let { Uri.parse(it) }?.let { uri ->
      callback.dispatch(PaymentErrors.UrlOpened(uri.buildUpon().clearQuery().path("/").toString()))
      val handled = if (Uri.parse(successUrl).withoutQuery().isSameAs(uri.withoutQuery())) {
        // payment_token wins over session_id when both are present. If neither is present, even
        // the success URL is reported as a failure.
        val token = uri.getQueryParameter("payment_token") ?: uri.getQueryParameter("session_id")
        if (token == null) {
          callback.reportFailure(null, provider.provider, paymentId, "${provider.provider.name} verification was failed: token is empty.")
        } else {
          callback.dispatch(PaymentErrors.Verified(null, provider.provider, paymentId, token))
        }
        callback.webView.clearHistory()
        true
      } else if (Uri.parse(failureUrl).withoutQuery().isSameAs(uri.withoutQuery())) {
        callback.reportFailure(null, provider.provider, paymentId, "${provider.provider.name} verification was failed: failure url.")
        callback.webView.clearHistory()
        true
      } else null
      // A matched success or failure URL returns true and stops the load. A null here means
      // neither matched, so the default handling runs.
      handled?.let { return it }
    }
    return super.shouldOverrideUrlLoading(view, request)
  }

  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
    when {
      // Only providers in THREE_DS_PROVIDERS get their SSL errors passed to sslErrorResolver on
      // the callback's coroutine scope. Other providers get WebViewClient's default handling,
      // which cancels the load.
      provider.provider in ThreeDsWebView.THREE_DS_PROVIDERS -> callback.coroutineScope.launch {
        callback.sslErrorResolver.value.resolve(handler, e)
      }
      else -> super.onReceivedSslError(view, handler, e)
    }
  }
}
