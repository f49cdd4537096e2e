/*
 * Turns two kinds of events into analytics: a ShowWebView action, handled by its support topic,
 * and a DeepLink, tagged by URL pattern. Events go out through launch on Analytics.scope, so
 * handle returns before they are sent. All other events are ignored.
 */
package unnamed

import kotlinx.coroutines.launch

object ActionHandler10 : SideEffectHandler {
  override fun handle(action: Event, state: AppState) {
    when (action) {
      is UiAction.ShowWebView -> {
        // AppLink and ServiceInfo go through the webview tracker, Faq sends its own event, and
        // other topics record nothing.
        when (action.context) {
          SupportTopic2.AppLink,
          is SupportTopic2.ServiceInfo -> {
            unnamed.ViewHelpers.trackWebviewOpen(WebviewOrigin.Topic, url = action.url)
          }
          SupportTopic2.Faq -> {
            val event = unnamed.ActionEvent(
              "FAQ - Open", null, listOf(EventSource.SNOWPLOW)
            )
            Analytics.scope.launch { Analytics.send(event) }
          }
          else -> Unit
        }
      }

      is DeepLink -> {
        val url = action.url
        // A URL matching the essentials pattern is tagged Essentials; any other URL is tagged
        // Link.
        val source = when {
            DeepLinkResolver.essentialsUrlPattern.matches(url) -> ShareChannel.Essentials
            else -> ShareChannel.Link
        }

        val data = mapOf(
          "url" to url,
          "source" to source
        )
        val event = unnamed.ActionEvent(
          "Webview - Action - Open", data, listOf(EventSource.SNOWPLOW)
        )
        Analytics.scope.launch { Analytics.send(event) }
      }

      else -> Unit
    }
  }
}
