/*
 * Holds one composable lambda that passes its scope and span map to renderSpans.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableCache {
  val cachedLambda: @Composable (SpanScope, Map<String, String>) -> Unit = { scope, spans -> renderSpans(scope, spans) }
}
