/*
 * Wraps a two-argument content lambda so that it always runs under a fixed color passed to
 * ContentColorProvider.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

public class ColoredContentSlot(
  public val color: Long,
  public val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Composition skips only when the low two bits of changed equal 2 and the composer is
    // skipping, so the color is also left as before.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      ContentColorProvider.provide(color, null, null, content, composer, 0, 6)
    }
  }
}
