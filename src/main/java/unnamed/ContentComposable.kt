/*
 * Wraps content in a composable that provides the typography's bodyLarge style as the default text
 * style.
 */
package unnamed

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

internal fun ContentComposable(
  typography: Typography,
  content: @Composable () -> Unit,
): @Composable () -> Unit = {
  val style = typography.bodyLarge

  ProvideTextStyle(style, content)
}
