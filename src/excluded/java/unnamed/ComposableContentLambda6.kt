/*
 * Wraps a composable call and its arguments as a Composer lambda. kind 0 calls
 * BadgeLayouts2.Badge, and any other value calls ComposeContentHelper.SheetContent.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableContentLambda6(
    @JvmField val content: Any?,
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val block: Function3<Any?, Composer, Int, Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(parent: Composer, unused: Int) {
        // The incoming Int is ignored. The low bit is forced on in changed before
        // updateChangedFlags.
        val flags = updateChangedFlags(this.changed or 1)
        when (this.kind) {
            0 -> BadgeLayouts2.Badge(content as ComposableContent, modifier, block as ComposableContent, parent, flags)
            else -> ComposeContentHelper.SheetContent(content as SheetState, modifier, block, parent, flags)
        }
    }
}
