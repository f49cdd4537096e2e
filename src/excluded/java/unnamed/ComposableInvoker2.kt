/*
 * Re-runs LocationPins.LocationPin with the captured arguments and ignores the composer's int
 * argument; changed gets its lowest bit set before it goes through updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableInvoker2(
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val location: PinLocation,
    @JvmField val enabled: Boolean,
    @JvmField val content: PinContent,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = SharedUtils.updateChangedFlags(changed or 1)
        LocationPins.LocationPin(modifier, location, enabled, content, composer, flags, changed1)
    }
}
