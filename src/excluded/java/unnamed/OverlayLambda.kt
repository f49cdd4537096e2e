/*
 * Stores every argument of ComposeDefaults.drawContent, including both color longs and the
 * dimension, so the call can be replayed as a (Composer, Int) function.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class OverlayLambda(val content: (Composer, Int) -> Unit, val layoutSpec: LayoutSpec, val modifier: Modifier, val secondaryContent: (Composer, Int) -> Unit, val scopedContent: (ContentScope, Composer, Int) -> Unit, val primaryColor: Long, val secondaryColor: Long, val dimension: Float, val changedFlags: Int) : (Composer, Int) -> Unit {
    // Re-runs the composable with the captured arguments when its scope recomposes
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused; the captured changedFlags, with bit 1 ORed in, are
        // passed through ComposeFlags.updateChanged.
        ComposeDefaults.drawContent(this.content, this.layoutSpec, this.modifier, this.secondaryContent, this.scopedContent, this.primaryColor, this.secondaryColor, this.dimension, composer, ComposeFlags.updateChanged(this.changedFlags or 1))
    }
}
