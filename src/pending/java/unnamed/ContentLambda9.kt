package unnamed

import androidx.compose.runtime.Composable

/**
 * A composable function object that, when invoked, renders the wrapped host's Content.
 */
class ContentLambda9(private val content: ContentHost) {
  @Composable
  operator fun invoke() {
    content.Content()
  }
}
