/*
 * A restart lambda for ChipSelector that keeps one call's arguments and re-runs ChipSelector with
 * them and the given composer.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ContentLambda17(
    private val state: AnimatedStateHost<Any>,
    private val modifier: Modifier,
    private val onValueChange: (state: ItemFactory<Any>) -> ItemState,
    private val colors: MotionSpec,
    private val onSelect: (Any) -> Any,
    private val params: ComposableLambda,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused. The captured changed mask, with its low bit set, goes
        // through updateChangedFlags instead.
        ChipSelector(state, modifier, onValueChange, colors, onSelect, params, composer, updateChangedFlags(changed or 1))
    }
}
