/*
 * Builds a light color palette with per-argument defaults, and maps a palette color to the color
 * drawn over it. contentColorFor compares a color with the palette entries in a fixed order.
 * currentContentColorFor applies that mapping to the palette held by defaults and falls back to
 * the local content color. ColorSchemeDefaultsLambda supplies the default palette by calling
 * lightPalette with every mask bit set.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

public object ColorSchemeFactory {
    /**
     * Its initial palette comes from ColorSchemeDefaultsLambda.INSTANCE, and
     * currentContentColorFor casts what the composer yields for it to ColorPalette.
     */
    @JvmField
    public val defaults = StateFactory(ColorSchemeDefaultsLambda.INSTANCE)

    /** Maps a palette color to the color drawn on top of it, or the unspecified color. */
    @JvmStatic
    public fun contentColorFor(palette: ColorPalette, color: Long): Long {
        // Entries are tried in the order primary, primary variant, secondary, secondary variant,
        // background, surface, error, and the first equal entry wins. With the lightPalette
        // defaults, background and surface are both white, so white maps to onBackground.
        val isPrimary = ColorValue.areEqual(color, palette.primary)
        val onPrimary = palette.onPrimaryState
        val result: Long
        if (isPrimary) {
            result = (onPrimary.value as ColorValue).packed
        } else if (ColorValue.areEqual(color, (palette.primaryVariantState.value as ColorValue).packed)) {
            result = (onPrimary.value as ColorValue).packed
        } else {
            val isSecondary = ColorValue.areEqual(color, (palette.secondaryState.value as ColorValue).packed)
            val onSecondary = palette.onSecondaryState
            result = if (isSecondary) {
                (onSecondary.value as ColorValue).packed
            } else if (ColorValue.areEqual(color, (palette.secondaryVariantState.value as ColorValue).packed)) {
                (onSecondary.value as ColorValue).packed
            } else if (ColorValue.areEqual(color, palette.background)) {
                (palette.onBackgroundState.value as ColorValue).packed
            } else if (ColorValue.areEqual(color, palette.surface)) {
                palette.onSurface
            } else if (ColorValue.areEqual(color, palette.error)) {
                (palette.onErrorState.value as ColorValue).packed
            } else {
                ColorValue.UNSPECIFIED
            }
        }
        return result
    }

    /** Like [contentColorFor] with the current palette, falling back to the current content color. */
    @JvmStatic
    public fun currentContentColorFor(color: Long, composer: Composer): Long {
        composer.G(-702395103)
        val mapped = contentColorFor(composer.p(defaults) as ColorPalette, color)
        // A mapped value of 16 is replaced by the color read from ContentColors.local, and any
        // other value is returned as it is.
        val result = if (mapped == 16L) (composer.p(ContentColors.local) as ColorValue).packed else mapped
        composer.v()
        return result
    }

    /** Builds the light palette; each set bit of [defaultsMask] takes the default for that argument. */
    @JvmStatic
    public fun lightPalette(
        primary: Long,
        background: Long,
        surface: Long,
        error: Long,
        onPrimary: Long,
        onBackground: Long,
        onSurface: Long,
        defaultsMask: Int,
    ): ColorPalette {
        // Bit 0x1 defaults primary, and bits 0x10, 0x20, 0x40, 0x80, 0x200 and 0x400 default
        // background, surface, error, onPrimary, onBackground and onSurface. Bits 0x2, 0x4, 0x8
        // and 0x100 are not read. For example, mask 0x30 makes background and surface white and
        // keeps the other arguments.
        val primaryColor = if ((defaultsMask and 1) != 0) ColorConversions.fromArgb(4284612846L) else primary
        // Primary variant, both secondaries, onSecondary and onError are fixed, whatever the
        // arguments or the mask.
        val primaryVariant = ColorConversions.fromArgb(4281794739L)
        val secondary = ColorConversions.fromArgb(4278442694L)
        val secondaryVariant = ColorConversions.fromArgb(4278290310L)
        val backgroundColor = if ((defaultsMask and 0x10) != 0) ColorValue.WHITE else background
        val surfaceColor = if ((defaultsMask and 0x20) != 0) ColorValue.WHITE else surface
        val errorColor = if ((defaultsMask and 0x40) != 0) ColorConversions.fromArgb(4289724448L) else error
        val onPrimaryColor = if ((defaultsMask and 0x80) != 0) ColorValue.WHITE else onPrimary
        val onSecondary = ColorValue.BLACK
        // A defaulted onBackground or onSurface reuses the black onSecondary.
        val onBackgroundColor = if ((defaultsMask and 0x200) != 0) onSecondary else onBackground
        val onSurfaceColor = if ((defaultsMask and 0x400) != 0) onSecondary else onSurface
        val onError = ColorValue.WHITE
        return ColorPalette(
            primaryColor, primaryVariant, secondary, secondaryVariant, backgroundColor, surfaceColor,
            errorColor, onPrimaryColor, onSecondary, onBackgroundColor, onSurfaceColor, onError, true,
        )
    }
}

/** Supplies the default light palette for [ColorSchemeFactory.defaults]. */
public class ColorSchemeDefaultsLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * 4095 sets every bit lightPalette reads, so all the zero arguments are replaced by defaults.
     */
    override fun invoke(): Any? = ColorSchemeFactory.lightPalette(0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)

    public companion object {
        @JvmField
        public val INSTANCE: ColorSchemeDefaultsLambda = ColorSchemeDefaultsLambda(0)
    }
}
