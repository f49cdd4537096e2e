/*
 * Hosts a web page in a bottom sheet, driven by the slice of app state that toWebView picks.
 * Construction wires the back controls, a WheelyWebClient built from registry dependencies, and a
 * WebViewSubscriber. bindState then passes each non-null slice to onStateChange, which shows the
 * action button when needed and loads a url only when it has changed. Outgoing events leave
 * through dispatch or an external activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.ixratia.uilib.components.WheelyHorizontalProgressBar
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import com.ixratia.app.EnvironmentProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

internal class WebViewBottomSheetModal(container: ViewGroup, toWebView: (AppState) -> IWebViewState?) :
    InflatedViewHolder(container, R.layout.view_webview_bottomsheet_modal), StateBinder {

    private val backImage: ImageView = itemView.findViewById(R.id.web_view_bottomsheet_modal_back)
    private val backButton: View = itemView.findViewById(R.id.web_view_bottomsheet_modal_back)
    private val webView: WebView = itemView.findViewById(R.id.web_view_bottomsheet_modal_web_view)
    private val progressBar: WheelyHorizontalProgressBar = itemView.findViewById(R.id.web_view_bottomsheet_modal_progress_bar)
    private val actionButton: BigButton = itemView.findViewById(R.id.web_view_bottomsheet_modal_action_button)
    /**
     * The top inset handed to the web client: 24 dp converted to pixels for this screen's density.
     */
    private val pixelSize = context.dpToPx(24)
    /**
     * Used only inside the token refresher, where each call resolves it again.
     */
    private val api: ApiComponent by fromRegistry()
    private val tokenStorage: AuthTokenStore by fromRegistry()
    /** The url the web view was last asked to load. */
    private var loadedUrl: String? = null

    init {
        with(actionButton) {
            ButtonHelpers.setBigButtonDefaults(this, false, true, 5)
        }

        backButton.setOnClickListener { closeSheet() }

        with(webView) {
            settings.javaScriptEnabled = true
            WebViewHelpers.installWebViewDefaults(this)
            // Page load progress is shown on progressBar through the chrome client.
            webChromeClient = ProgressWebChromeClient(progressBar)
            val dependencies = SerializableTypeRegistry.component
            val hostConfigClass = HostConfigProvider::class
            // Generic types are resolved by their full type, others by their class
            val hostConfigKey = if (SerializableTypeRegistry.genericTypes.contains(hostConfigClass)) {
                DependencyKey.ByType(typeOf<HostConfigProvider>())
            } else {
                DependencyKey.ByClass(hostConfigClass)
            }
            val hostConfigProvider = dependencies.request(hostConfigKey).get() as HostConfigProvider
            // Read once here, so the client keeps the store that was resolved at construction.
            val token = tokenStorage
            WebViewEnvironment.initialize()
            // The refresher resolves SessionApi on each call, and the host fallback reads the
            // current environment's web host on each call.
            webViewClient = WheelyWebClient(
                hostConfigProvider = hostConfigProvider,
                tokenHolder = token,
                // As the first commit's web client refresher: the auth and session APIs, retried once.
                tokenRefresher = { holder ->
                    holder.refreshAuthToken(api.auth, SerializableTypeRegistry.component.request(keyOf<SessionApi>()).get() as SessionApi, { true }, null, true)
                },
                defaultHostProvider = { EnvironmentProvider.current().hosts.web },
                onExternalUrl = { onExternalUrl(it) },
                onDeeplink = { onDeeplink(it) },
                instrumentationClient = null,
                topInsetProvider = { pixelSize },
                onResourceLoaded = { onResourceLoaded() },
                onLoadError = { _, _, _, _ -> onLoadError() },
            )
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> onDownload() }
            setOnKeyListener { v, keyCode, event -> onKey() }
        }

        with(itemView) {
            // Rounds the sheet's outline using the bottom sheet top-corner radius dimension.
            clipToRoundedRect(context.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
        }

        backImage.setOnClickListener { closeSheet() }

        val reducer = WebViewReducer()
        // Subscribes a new WebViewReducer to the app store and keeps the subscription in
        // callbacks.
        callbacks.add(WebViewSubscriber(StateBinder.appStore(), reducer))

        // A null slice from toWebView is skipped, leaving the current page and button unchanged.
        bindState(this, { toWebView(it) }) { state -> state?.let(::onStateChange) }
    }

    override val state: AppState
        get() = store.state

    private fun onStateChange(state: IWebViewState) {
        // The button shows only when the page comes with one.
        actionButton.visibility = if (state.buttonViewModel != null) View.VISIBLE else View.GONE
        // A repeated url stops here; for example, a state that changes only its button keeps the
        // page loaded instead of reloading it.
        if (state.url == loadedUrl) return
        // Stored before loading, so the same url is not requested again until the state's url
        // changes.
        loadedUrl = state.url
        // An authenticated page gets the user's authorization with its request.
        val accessToken = tokenStorage.accessToken
        // Without a stored token, an authenticating page still loads, only without the header.
        if (state.authenticate && accessToken != null) {
            webView.loadUrl(state.url, mapOf("Authorization" to "Bearer $accessToken"))
        } else {
            webView.loadUrl(state.url)
        }
    }

    private fun closeSheet() {
        // The sheet closes through the store rather than hiding itself here.
        dispatch(UiAction.CloseBottomSheet)
    }

    /** A link off the app's host opens outside the app. */
    private fun onExternalUrl(url: String) {
        // NEW_TASK allows starting the activity from a context that is not an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** An app link on the page goes to the app as a deep link. */
    private fun onDeeplink(uri: Uri) {
        // The deep link is dispatched in its string form.
        dispatch(DeepLink(uri.toString()))
    }

    private fun onLoadError() {

    }

    private fun onResourceLoaded() {

    }

    private fun onDownload() {

    }

    private fun onKey(): Boolean {
        // Returning false leaves every key event, back included, to the web view's default
        // handling.
        return false
    }

    /** A dependency of the sheet, looked up in the app's registry on every read. */
    private inline fun <reified T : Any> fromRegistry(): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, _ ->
        SerializableTypeRegistry.component.request(keyOf<T>()).get() as T
    }
}
