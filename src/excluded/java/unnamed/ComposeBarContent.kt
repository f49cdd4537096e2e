/*
 * Stored arguments for a ComposeBar call. Invoking the object with a composer calls ComposeBar
 * again with the saved state, actions, modifier, colors and click handlers. The changed value
 * passed in is not used.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposeBarContent(
    @JvmField val state: BarState,
    @JvmField val actions: BarActions,
    @JvmField val modifier: Modifier,
    @JvmField val colors: BarColors,
    @JvmField val onClickPrimary: (EventScope<BarEntry>) -> PrimaryEffect,
    @JvmField val onClickSecondary: (EventScope<BarEntry>) -> SecondaryEffect,
    @JvmField val onLongClickPrimary: ((EventScope<BarEntry>) -> PrimaryEffect)?,
    @JvmField val onLongClickSecondary: ((EventScope<BarEntry>) -> SecondaryEffect)?,
    @JvmField val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The saved flags get bit 0 set, which Compose reads as a forced recomposition, and then
        // pass through updateChangedFlags before they reach ComposeBar.
        val i = CommonUtils2.updateChangedFlags(flags or 0x1)
        ComposeBar(
            state,
            actions,
            modifier,
            colors,
            onClickPrimary,
            onClickSecondary,
            onLongClickPrimary,
            onLongClickSecondary,
            composer,
            i
        )
    }
}
