/*
 * A WebViewClient that adds bearer-token handling, routes links by host, and shows a local error
 * page. When an instrumentation OkHttpClient is given, it fetches every non-data request itself.
 * Otherwise, for requests to the app host, it refreshes a token that needs it and refetches
 * body-less requests with an Authorization header. onPageFinished records the current host and
 * unlocks link routing, which shouldOverrideUrlLoading and isAppHost both rely on. Main-frame
 * authentication errors start a token refresh in a coroutine and retry; other errors show the
 * error page.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixratia.commons.auth.model.AuthenticationToken
import com.ixratia.wheely.R
import java.io.IOException
import java.net.ConnectException
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request

class WheelyWebClient(
    private val hostConfigProvider: HostConfigProvider,
    private val tokenHolder: AuthTokenStore,
    private val tokenRefresher: (AuthTokenHolder) -> AuthenticationToken?,
    private val defaultHostProvider: () -> String,
    private val onExternalUrl: (String) -> Unit,
    private val onDeeplink: (Uri) -> Unit = {},
    private val instrumentationClient: OkHttpClient?,
    private val topInsetProvider: () -> Int?,
    private val onResourceLoaded: ((WebView) -> Unit)? = null,
    private val onLoadError: ((WebView, Int, String?, String?) -> Unit)? = null,
) : WebViewClient(), CoroutineScope {
    // SupervisorJob keeps one failed launch from cancelling the scope for later error handling;
    // launches run on Main.
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineName("WheelyWebClient")

    // Set on the first finished page and never reset; until then shouldOverrideUrlLoading leaves
    // every navigation to the WebView.
    private var pageFinished = false
    private val authEnabled: Boolean = true
    // Host of the last finished page; while null, defaultHostProvider decides which host counts as
    // the app host.
    private var currentHost: String? = null
    private val deeplinkFilter: (WebResourceRequest) -> Boolean = { false }

    // For example, with currentHost null and a default of "a.example", only URLs whose host is
    // exactly "a.example" match; subdomains do not.
    private fun isAppHost(url: Uri): Boolean =
        url.host == (currentHost ?: defaultHostProvider())

    // Reads the token when called, so calling it after a refresh yields the new access token.
    private fun authorizationHeader() = Pair(
        "Authorization",
        "Bearer " + tokenHolder.token?.access_token
    )

    private fun WebView.loadErrorPage(
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // The raw error template is read in full on every failure, then its placeholders are
        // substituted.
        var errorHTML = context.resources.openRawResource(R.raw.error).bufferedReader().use {
            it.readText()
        }
        val webHost = hostConfigProvider.state?.occurrencesHosts?.web
        if (webHost != null) {
            errorHTML = errorHTML.replace("stg.ride-dev.example", webHost)
        }
        errorHTML = errorHTML.replace(
            "{{header}}", context.getString(android.R.string.httpErrorBadUrl)
        ).replace("{{content}}", UrlMasker.maskUrl(request.url.toString()))
        // Blanks the failed page before loading the HTML string, which has no base URL.
        loadUrl("about:blank")
        loadDataWithBaseURL(null, errorHTML, "text/html", "UTF-8", null)
        invalidate()
        Logger.log("Error loading page: ${error.errorCode} ${error.description}")
    }

    override fun onLoadResource(view: WebView, url: String?) {
        onResourceLoaded?.invoke(view)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        pageFinished = true
        currentHost = url?.let { Uri.parse(it).host }
        // Top and bottom insets in pixels are summed and converted to CSS pixels; e.g. 24 + 48 at
        // density 2 gives 36px of body padding.
        val totalBottomInset = (topInsetProvider() ?: 0) + (InsetHelper.bottomInset(view) ?: 0)
        val paddingBottom = totalBottomInset / view.context.resources.displayMetrics.density
        view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '${paddingBottom.toInt()}px'})();")
    }

    // This older overload is ignored; errors are handled in the WebResourceRequest overload below.
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        // do nothing
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // With an instrumentation client, its response is returned as is; only a connection or IO
        // failure falls through to the auth path.
        instrumentationClient?.let { client ->
            if (request.url.scheme == "data") return null

            val instrumentationTestRequest = Request.Builder().url(request.url.toString()).build()
            try {
                val response = client.newCall(instrumentationTestRequest).execute()
                // Missing headers become empty strings.
                val contentType = response.headers["Content-Type"] ?: ""
                val contentEncoding = response.headers["Content-Encoding"] ?: ""
                val body = response.body?.source()?.inputStream()
                return WebResourceResponse(contentType, contentEncoding, body)
            } catch (error: ConnectException) {
                Logger.log("ConnectException in instrumentationTestClient: $error")
            } catch (error: IOException) {
                Logger.log("Error in instrumentationTestClient: $error")
            }
        }

        // Requests to other hosts get default handling without any token logic.
        if (!authEnabled || !isAppHost(request.url)) {
            return super.shouldInterceptRequest(view, request)
        }

        val authToken = tokenHolder.token ?: return super.shouldInterceptRequest(view, request)

        // A null result from needsRefreshing means no refresh is done and the request proceeds
        // unchanged.
        if (authToken.needsRefreshing(TimeInstant(Instant.now())) == null) {
            return super.shouldInterceptRequest(view, request)
        }

        // An exception or a null token from the refresher both fall back to default handling.
        runCatching {
            tokenRefresher(tokenHolder)
        }.getOrNull() ?: return super.shouldInterceptRequest(view, request)

        // WebResourceRequest exposes no request body, so these methods cannot be replayed and are
        // passed on after the refresh.
        if (request.method == "POST" || request.method == "PUT" || request.method == "PATCH") {
            return super.shouldInterceptRequest(view, request)
        }
        // Reload the resource with the refreshed authorization header
        val headers = request.requestHeaders + authorizationHeader()
        val newRequest = Request.Builder()
            .url(request.url.toString())
            .headers(headers.toHeaders())
            .method(request.method, null)
            .build()
        // Uses a new plain client rather than the instrumentation client.
        val client = OkHttpClient()
        val response = try {
            client.newCall(newRequest).execute()
        } catch (error: IOException) {
            Logger.log("Error reloading resource: $error")
            return super.shouldInterceptRequest(view, request)
        }
        val contentType = response.headers["Content-Type"] ?: ""
        val contentEncoding = response.headers["Content-Encoding"] ?: ""
        val body = response.body?.source()?.inputStream()
        return WebResourceResponse(contentType, contentEncoding, body)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // A true filter result consumes the navigation before any other check.
        if (deeplinkFilter(request)) return true
        if (!pageFinished) return false
        // Both custom schemes are handed to onDeeplink and never loaded in the WebView.
        return if (request.url.scheme == "wheely" || request.url.scheme == "wheely-share-order-key") {
            onDeeplink(request.url)
            true
        } else {
            val host = request.url.host
            val expectedHost = currentHost ?: defaultHostProvider()
            val url = request.url.toString()
            // Same-host links stay in the WebView; any other host, including a null one, goes to
            // onExternalUrl.
            if (host == expectedHost) {
                false
            } else {
                onExternalUrl(url)
                true
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures change the page; subresource errors are left to the WebView.
        if (!request.isForMainFrame) return
        if (authEnabled && error.errorCode == ERROR_AUTHENTICATION && isAppHost(request.url)) {
            // Refresh the token and retry the page; cancelled once the view is detached
            val handlingCoroutine = launch {
                withContext(Dispatchers.IO) {
                    runCatching {
                        tokenRefresher(tokenHolder) ?: throw IllegalStateException("Null token after refreshing")
                    }
                }.onFailure {
                    Logger.log("Error refreshing token: $it")
                    view.loadErrorPage(request, error)
                    onLoadError?.invoke(view, error.errorCode, error.description?.toString(), request.url.toString())
                }.onSuccess {
                    // Success reloads the failed URL with its original headers plus the refreshed
                    // Authorization header.
                    val headers = request.requestHeaders + authorizationHeader()
                    view.loadUrl(request.url.toString(), headers)
                }
            }
            // An already detached view cancels the retry at once; otherwise a one-shot listener
            // removes itself and cancels it on detach.
            if (!view.isAttachedToWindow) {
                handlingCoroutine.cancel()
            } else {
                val onDetach = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit
                    override fun onViewDetachedFromWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)
                        handlingCoroutine.cancel()
                    }
                }
                view.addOnAttachStateChangeListener(onDetach)
            }
        } else {
            // Every other main-frame error shows the error page and reports the code, description
            // and URL.
            view.loadErrorPage(request, error)
            onLoadError?.invoke(view, error.errorCode, error.description?.toString(), request.url.toString())
        }
    }
}
