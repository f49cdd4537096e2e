package unnamed

// Written from its callers: ActionHandler10 (a support-topic page opened in the web view, and a
// link a web view page opens). The "Webview - Open" event with its url and source is the one
// AnalyticsKt's trackWebviewOpen(url) sends. No file of the first commit holds these.

import kotlinx.coroutines.launch

/** Where a web view page was opened from, as analytics reports it. */
sealed class WebviewOrigin : CodedValue {
    /** From a support topic (an app link or a service's info page). */
    data object Topic : WebviewOrigin() {
        override val value: String = "topic"
    }
}

/** A link that a page in the app's web view opens. */
data class DeepLink(val url: String) : Event

/** Reports that url was opened in the app's web view from origin. */
fun ViewHelpers.trackWebviewOpen(origin: WebviewOrigin, url: String) {
    val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("url" to url, "source" to origin))).toMap()
    val event = ActionEvent("Webview - Open", properties, listOf(EventSource.SNOWPLOW))
    Analytics.scope.launch { Analytics.send(event) }
}
