/*
 * Captures the arguments of a slot layout call so that Compose can run it again later as a lambda
 * taking a composer and changed flags.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableCallSite(
    @JvmField val content: ComposableContent,
    @JvmField val header: (Composer, Int) -> Unit,
    @JvmField val footer: (Composer, Int) -> Unit,
    @JvmField val shape: SurfaceShape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val changedParams: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored flags before normalizing them. For example, 6 becomes 7.
        SlotLayouts.slotLayout(content, header, footer, shape, containerColor, contentColor, composer, ComposeFlags.updateChangedFlags(changedParams or 1))
    }
}
