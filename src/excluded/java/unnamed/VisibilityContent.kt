/*
 * Shows VisibilityContentLambdas.content through AnimatedVisibility while the held Boolean value
 * is true.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

internal class VisibilityContent(val visible: rz2<Boolean>) {
  @Composable
  operator fun invoke() {
    AnimatedVisibility(
      visible = visible.value,
      content = VisibilityContentLambdas.content
    )
  }
}
