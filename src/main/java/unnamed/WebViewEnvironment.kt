// Written from its callers: WebViewBottomSheetModal (before it builds its WheelyWebClient).
package unnamed

import android.webkit.CookieManager

/** The process-wide web view setup, done once before the first web client is made. */
object WebViewEnvironment {
    private var initialized = false

    /** The app's pages keep their session in cookies: the web views accept them. */
    @JvmStatic
    fun initialize() {
        if (initialized) return
        CookieManager.getInstance().setAcceptCookie(true)
        initialized = true
    }
}
