package unnamed

import kotlinx.coroutines.launch

object ActionHandler10 : EventHandler2 {
  override fun handle(action: UiAction, state: AppState) {
    when (action) {
      is UiAction.ShowWebView -> {
        when (action.context) {
          AppLinkTopic,
          is ServiceInfoTopic -> {
            // AppLinkTopic and ServiceInfoTopic share this branch and are both logged as a
            // Topic-origin webview open with the url.
            unnamed.ViewHelpers.trackWebviewOpen(WebviewOrigin.Topic, url = action.url)
          }
          FaqTopic -> {
            val event = unnamed.ActionEvent(
              "FAQ - Open", null, listOf(analytics.Trackers.Companion.EventSource.SNOWPLOW)
            )
            // Emission is launched in the analytics scope, so handle returns without waiting for
            // it.
            analytics.scope.launch { analytics.eventFlow.emit(event) }
          }
          else -> Unit
        }
      }

      is DeepLink -> {
        val url = action.url
        val source = when {
            // Only urls matching the essentials pattern count as Essentials; every other deep link
            // is logged as Link.
            DeepLinkResolver.essentialsUrlPattern.matches(url) -> Essentials
            else -> Link
        }

        val data = mapOf(
          "url" to url,
          "source" to source
        )
        val event = unnamed.ActionEvent(
          "Webview - Action - Open", data, listOf(analytics.Trackers.Companion.EventSource.SNOWPLOW)
        )
        analytics.scope.launch { analytics.eventFlow.emit(event) }
      }

      else -> Unit
    }
  }
}
