/*
 * Adapts ModalScrim to a composable lambda of a Composer and flags, with every other argument
 * fixed at construction.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ContentWrapper6(
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val scrimOffset: () -> Float,
    private val scrimColor: Long,
    private val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused; the captured flags get bit 0x1 set.
        val i = CommonUtils2.J(changedFlags or 0x1)
        ModalScrim(visible, onDismiss, scrimOffset, scrimColor, composer, i)
    }
}
