/*
 * Collects composable slots in a state list and renders them in insertion order with shared
 * colors.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableSlotHolder {
    private val slots = StateList<@Composable (ContextMenuColors) -> Unit>()

    fun add(
        title: ItemLabel,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // Each slot captures its own label, selection and click handler; only colors arrive at
        // render time.
        slots.add { colors ->
            LabelledSlot(colors, title, selected, Modifier, null, onClick)
        }
    }

    @Composable
    fun Content(colors: ContextMenuColors) {
        for (index in 0 until slots.size) {
            slots[index](colors)
        }
    }
}
