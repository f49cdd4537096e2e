package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs the composable with the same arguments when its scope is recomposed.
class ComposableContentLambda5(
  val modifier: Modifier,
  val color: Long,
  val alpha: Float,
  val borderColor: Long,
  val defaults: Int,
  val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // Setting the lowest changed bit forces the restarted call to run its body instead of skipping
    // it.
    LinearProgress(modifier, color, alpha, borderColor, composer, defaults, updateChangedFlags(changed or 1))
  }
}
