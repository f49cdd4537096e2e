package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.ixratia.uilib.components.WheelyHorizontalProgressBar
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Bottom sheet with a web view, progress bar, back control and action button; its state is
 * selected through toWebView.
 */
internal class WebViewBottomSheetModal(container: ViewGroup, toWebView: HomeScreen.ServiceDetailsSelector) :
    InflatedViewHolder(container, R.layout.view_webview_bottomsheet_modal), StateBinder {

    private val backImage: ImageView = findViewById(R.id.web_view_bottomsheet_modal_back)
    private val backButton: View = findViewById(R.id.web_view_bottomsheet_modal_back)
    private val webView: WebView = findViewById(R.id.web_view_bottomsheet_modal_web_view)
    private val progressBar: WheelyHorizontalProgressBar = findViewById(R.id.web_view_bottomsheet_modal_progress_bar)
    private val actionButton: BigButton = findViewById(R.id.web_view_bottomsheet_modal_action_button)
    /**
     * 24 dp converted to pixels for this device's density.
     */
    private val pixelSize = context.dpToPx(24)
    private val api: ApiComponent by VirtualViewHelper(SerializableTypeRegistry)
    private val tokenStorage: SecureTokenHolder by TokenHolder(SerializableTypeRegistry)

    init {
        with(actionButton) {
            ButtonHelpers.setBigButtonDefaults(this, false, true, 5)
        }

        backButton.setOnClickListener { closeSheet() }

        with(webView) {
            settings.javaScriptEnabled = true
            WebViewHelpers.installWebViewDefaults(this)
            // The progress bar follows page loading through the chrome client.
            webChromeClient = ProgressWebChromeClient(progressBar)
            val dependencies = SerializableTypeRegistry.component
            val hostConfigClass = HostConfigProvider::class
            // Generic types are resolved by their full type, others by their class
            val hostConfigKey = if (SerializableTypeRegistry.genericTypes.contains(hostConfigClass)) {
                DependencyKey.ByType(typeOf<HostConfigProvider>())
            } else {
                DependencyKey.ByClass(hostConfigClass)
            }
            // The cast fails at runtime if the registry binds another type to this key.
            val hostConfigProvider = dependencies.request(hostConfigKey).get() as HostConfigProvider
            val token = tokenStorage
            // Initialised before the web client below is created.
            WebViewEnvironment.initialize()
            webViewClient = WheelyWebClient(
                hostConfigProvider = hostConfigProvider,
                token = token,
                onExternalLink = { onExternalUrl() },
                onDeeplinkLink = { onDeeplink() },
                onLoadError = { onLoadError() },
                null,
                onResourceLoaded = { onResourceLoaded() }
            )
            // All download details are ignored; only onDownload is called.
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> onDownload() }
            // onKey returns false, so key events still reach the web view's default handling.
            setOnKeyListener { v, keyCode, event -> onKey() }
        }

        with(itemView) {
            // Clips to the sheet's top corner radius so web content stays inside the rounded
            // corners.
            clipToRoundedRect(context.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
        }

        backImage.setOnClickListener { closeSheet() }

        val reducer = WebViewReducer()
        // The subscriber pairs the shared store with this view's own reducer.
        subscriptions.subscribe(WebViewSubscriber(StateBinder.store(), reducer))

        // Each state selected from the user state is passed to onStateChange.
        bindState(this, { toWebView.getUserState(it) }, ::onStateChange)
    }

    private fun onStateChange(state: IWebViewState) {

    }

    private fun closeSheet() {

    }

    private fun onExternalUrl() {

    }

    private fun onDeeplink() {

    }

    private fun onLoadError() {

    }

    private fun onResourceLoaded() {

    }

    private fun onDownload() {

    }

    private fun onKey(): Boolean {
        return false
    }
}
