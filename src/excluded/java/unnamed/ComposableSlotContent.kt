/*
 * Composable lambda that calls a slot with its scope.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableSlotContent(@JvmField val slot: ComposableContent, @JvmField val state: SlotScope) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, affect: Int) {
        // The group is skipped only when the low two bits equal 2 and the composer is skipping.
        if (affect and 3 != 2 || !composer.skipping) slot.invoke(state, composer, 0)
        else composer.skipToGroupEnd()
    }
}
