/*
 * Declares the colour states a control reads through the Composer. The enabled and disabled sets
 * are chosen by button and border flags and are marked obsolete. There is also a default set,
 * border, content and container sets chosen by an enabled flag, and a border stroke and
 * interaction colours that also take a selected flag and an interaction source. The two remember
 * helpers are the only methods with bodies, and each delegates to one of the obsolete lookups.
 */
package unnamed

import androidx.compose.runtime.Composer

interface ControlColors {
    @Obsolete
    fun enabledColors(
        viaButton: Boolean,
        withBorder: Boolean,
        composer: Composer
    ): ColorStateValue

    @Obsolete
    fun disabledColors(
        viaButton: Boolean,
        withBorder: Boolean,
        composer: Composer
    ): ColorStateValue

    fun defaultColors(
        composer: Composer
    ): ColorStateValue

    fun borderColors(
        enabled: Boolean,
        composer: Composer
    ): ColorStateValue

    fun contentColors(
        enabled: Boolean,
        composer: Composer
    ): ColorStateValue

    fun containerColors(
        enabled: Boolean,
        composer: Composer
    ): ColorStateValue

    fun borderStroke(
        enabled: Boolean,
        selected: Boolean,
        interactionSource: PointerInputSource,
        composer: Composer,
        changed: Int
    ): StateValue<ColorValue>

    fun interactionColors(
        enabled: Boolean,
        selected: Boolean,
        interactionSource: PointerInputSource,
        composer: Composer
    ): ColorStateValue

    fun rememberEnabledColors(
        viaButton: Boolean,
        withBorder: Boolean,
        composer: Composer
    ): StateValue<*> {
        // Each helper calls composer.G with its own fixed key before the lookup and composer.v
        // after it, and returns the looked-up state unchanged.
        composer.G(454310320)
        val enabledColors = enabledColors(viaButton, withBorder, composer)
        composer.v()
        return enabledColors
    }

    fun rememberDisabledColors(
        viaButton: Boolean,
        withBorder: Boolean,
        composer: Composer
    ): StateValue<*> {
        composer.G(-1036335134)
        val disabledColors = disabledColors(viaButton, withBorder, composer)
        composer.v()
        return disabledColors
    }
}
