/*
 * Captures every argument of one ComposableLayouts.layout call so the call can be replayed later
 * as a (Composer, Int) function; each invoke forwards the stored values unchanged, except the two
 * change-flag words, which are passed through CommonUtils2.updateChangedFlags first.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableContentWrapper6(

    val callback: () -> Unit,
    val slot: ComposableSlot,
    val style: androidx.compose.ui.cOm6,
    val changedFlags: (Composer, Int) -> Unit,
    val changedFlags2: (Composer, Int) -> Unit,

    val innerContent: (Composer, Int) -> Unit,
    val extraContent: (Composer, Int) -> Unit,

    val modifier: ShapeSpec,

    val elevation: Long,
    val shadowColor: Long,
    val tintColor: Long,
    val color: Long,
    val context: Float,
    val options: DisplayOptions,
    val changedBits: Int,
    val changed: Int,
    val composition: Int


) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming flags argument is ignored; only the composer comes from the caller, and
     * changedBits gets its lowest bit set before conversion.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ComposableLayouts.layout(
            callback,
            slot,
            style,
            changedFlags,
            changedFlags2,
            innerContent,
            extraContent,
            modifier,
            elevation,
            shadowColor,
            tintColor,
            color,
            context,
            options,
            composer,
            CommonUtils2.updateChangedFlags(changedBits or 1),
            CommonUtils2.updateChangedFlags(changed),
            composition,

            )
    }
}
