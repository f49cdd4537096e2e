/*
 * Wraps a MapSheetComponents.DragHandle call with all its captured arguments as a (Composer, Int)
 * function, so the call can be replayed later.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentLambda4(val isContentVisible: Boolean, val mode: Int, val header: (Composer, Int) -> Unit, val primaryContent: ComposableContent, val secondaryContent: ComposableContent, val body: (Composer, Int) -> Unit, val params: SheetParams, val footer: (Composer, Int) -> Unit, val changedFlags: Int) : (Composer, Int) -> Unit {
    // Re-runs the composable with the captured arguments when its scope recomposes
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored; the saved changedFlags, with its lowest bit
        // set, go through ComposeFlags.updateChanged instead.
        MapSheetComponents.DragHandle(this.isContentVisible, this.mode, this.header, this.primaryContent, this.secondaryContent, this.body, this.params, this.footer, composer, ComposeFlags.updateChanged(this.changedFlags or 1))
    }
}
