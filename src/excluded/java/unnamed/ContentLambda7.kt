package unnamed

import androidx.compose.runtime.Composer

/**
 * Holds the screen arguments so the same call can be replayed on restart.
 */
class ContentLambda7(
  private val state: ScreenState,
  private val isDark: Boolean,
  private val changed: Int
) : (Composer, Int) -> Unit {

  // restarts the screen with the flags it was first composed with
  override fun invoke(composer: Composer, changedFlags: Int) {
    ScreenContent.Screen(state, isDark, composer, RecomposeFlags.update(changed or 1))
  }
}
