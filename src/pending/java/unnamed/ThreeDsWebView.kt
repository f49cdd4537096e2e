// Why it waits: the checkout 3-D Secure page's WebView (ThreeDSecureView's, pending); its supertypes and members are
// library-obfuscated names in no file (DS0, KN0, RA2, ...). Not reached: see ThreeDSecureView.kt.
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import com.ixratia.wheely.R

@SuppressLint("SetJavaScriptEnabled")
class ThreeDsWebView<S : DS0, A : KN0>(
    private val rootView: View,
    override val store: RA2<S, A>,
    private val onEffect: wE0<S, XL2>
) : SA2<S, A>, oT0.cON {

    private val lazyDelegate = q70.m(HO(1, this))
    private val webView: WebView

    /**
     * One scope per instance: F launches into it and C passes it to zZ.Z.
     */
    private val coroutineScope: VX = Rn0.L()

    init {
        val webView: WebView = rootView.findViewById(R.id.web_view_three_d_secure)
        // Scripts and DOM storage are on before the view takes focus; the lint warning is
        // suppressed for this.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        zq.p(webView)
        webView.requestFocus()
        this.webView = webView
    }

    override val state: S
        get() = store.state

    override fun B() {

    }

    override fun C() {
        zZ.Z(coroutineScope, null)
    }

    override fun F() {
        ff3.h(coroutineScope, null, null, {
            d(g1(5, this@ThreeDsWebView), h1(5, this@ThreeDsWebView))
        }, 3)
    }

    fun reportError(cause: FL2?, provider: EN2, details: String?, errorMessage: String) {
        L(A4.cOm6(cause, provider, details, errorMessage))
    }

    companion object {
        /**
         * Providers whose payments go through this view: BANK131 and CONTACT_PAY.
         */
        val THREE_DS_PROVIDERS = CO.G(EN2.BANK131, EN2.CONTACT_PAY)
    }
}
