/*
 * Turns stored arguments into a (Composer, Int) callback that renders a layout. Mode 0 casts
 * receiver and content to SlotContent and renders through SlotLayout; any other mode casts
 * receiver to ItemState and renders through ItemLayout, both with RecomposeFlags.update(changed or
 * 1) as the flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableContent3(
    val receiver: Any?,
    val modifier: Modifier,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val mode: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                val flags = RecomposeFlags.update(changed or 1)
                val slot = content as SlotContent
                SlotLayout.render(receiver as SlotContent, modifier, slot, composer, flags)
            }
            else -> {
                val flags = RecomposeFlags.update(changed or 1)
                ItemLayout.render(receiver as ItemState, modifier, content, composer, flags)
            }
        }
    }
}
