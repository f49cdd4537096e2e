// Written from its callers: WebViewBottomSheetModal (after it turns JavaScript on).
package unnamed

import android.webkit.WebView

object WebViewHelpers {
    /** The settings the app's pages need beside JavaScript: their DOM storage (as ThreeDsWebView's page gets it). */
    @JvmStatic
    fun installWebViewDefaults(webView: WebView) {
        webView.settings.domStorageEnabled = true
    }
}
