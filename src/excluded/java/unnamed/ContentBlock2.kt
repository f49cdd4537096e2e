/*
 * Composable lambda that refills a remembered slot holder from builder on each run and renders it
 * with colors.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ContentBlock2(
    private val builder: ContextMenuBuilder,
    private val colors: ContextMenuColors
) : Lambda<Unit>(3), Function3<ModifierFactory4, Composer, Int, Unit> {

    override fun invoke(p1: ModifierFactory4, p2: Composer, p3: Int) {
        // When the masked p3 bits equal 16 and the composer reports skipping, the whole group is
        // skipped.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            var holder = p2.rememberedValue()
            if (holder === Composer.Empty) {
                holder = ComposableSlotHolder()
                p2.updateRememberedValue(holder)
            }
            val ex = holder as ComposableSlotHolder

            // The holder is reused across runs, so it is cleared first to stop earlier slots from
            // piling up.
            ex.slots.clear()
            builder.invoke(ex)
            ex.Content(colors, p2, 0)
        }
    }
}
