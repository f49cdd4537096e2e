/*
 * Runs the lazily resolved content with flags 0 unless the group can be skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentLambda8(
  private val content: Lazy<Function2<Composer, Int, Unit>>,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Example: changed 6 has low bits 2, so a skipping composer skips.
    if ((changed and 0b0011) != 2 || !composer.skipping) {
      content.value.invoke(composer, 0)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
