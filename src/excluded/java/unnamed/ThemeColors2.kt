/*
 * Turns palette slots and roles into concrete colour values for Compose code. DefaultColors
 * supplies a ColorPalette built by createColors. resolveColor and resolveRoleColor each fetch that
 * palette from the composer and hand it to a pure mapping: contentColorFor pairs a background slot
 * with its foreground slot, and selectColorForRole picks a slot by role ordinal. Both mappings
 * return Color.Unspecified when nothing applies, and resolveColor replaces one sentinel result
 * with the local content colour.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * The default factory calls createColors with every default argument; readers cast what composer.p
 * returns for this key to ColorPalette.
 */
@JvmField
val DefaultColors = StaticCompositionLocal { createColors() }

/**
 * The default factory yields true; no code here reads it.
 */
@JvmField
val AlwaysEnabled = StaticCompositionLocal { true }

/**
 * Slots are tested top to bottom, and the first one Color.matches accepts decides, so a value
 * shared by two slots resolves to the earlier one. For example, a palette whose background and
 * surface hold the same Long yields onBackground. Slots not listed here, such as surfaceDim,
 * outline, scrim or surfaceTint, fall through to Color.Unspecified.
 */
fun contentColorFor(colorPalette: ColorPalette, backgroundColor: Long): Long =
    when {
        Color.matches(backgroundColor, colorPalette.primary) -> colorPalette.onPrimary
        Color.matches(backgroundColor, colorPalette.secondary) ->
            colorPalette.onSecondary
        Color.matches(backgroundColor, colorPalette.tertiary) ->
            colorPalette.onTertiary
        Color.matches(backgroundColor, colorPalette.background) ->
            colorPalette.onBackground
        Color.matches(backgroundColor, colorPalette.error) ->
            colorPalette.onError
        Color.matches(backgroundColor, colorPalette.primaryContainer) ->
            colorPalette.onPrimaryContainer
        Color.matches(backgroundColor, colorPalette.secondaryContainer) ->
            colorPalette.onSecondaryContainer
        Color.matches(backgroundColor, colorPalette.tertiaryContainer) ->
            colorPalette.onTertiaryContainer
        Color.matches(backgroundColor, colorPalette.errorContainer) ->
            colorPalette.onErrorContainer
        Color.matches(backgroundColor, colorPalette.inverseSurface) ->
            colorPalette.inverseOnSurface
        Color.matches(backgroundColor, colorPalette.surface) ->
            colorPalette.onSurface
        Color.matches(backgroundColor, colorPalette.surfaceVariant) ->
            colorPalette.onSurfaceVariant
        // These six surface slots have no foreground slot of their own, so all of them share
        // onSurface.
        Color.matches(backgroundColor, colorPalette.surfaceBright) ||
            Color.matches(backgroundColor, colorPalette.surfaceContainer) ||
            Color.matches(backgroundColor, colorPalette.surfaceContainerHigh) ||
            Color.matches(backgroundColor, colorPalette.surfaceContainerHighest) ||
            Color.matches(backgroundColor, colorPalette.surfaceContainerLow) ||
            Color.matches(backgroundColor, colorPalette.surfaceContainerLowest) -> colorPalette.onSurface
        else -> Color.Unspecified
    }

/**
 * Looks up the palette via composer.p(DefaultColors) and maps color through contentColorFor,
 * keeping that result unless it equals the sentinel checked below. The G call with a fixed key
 * here is matched by v just before the return.
 */
fun resolveColor(color: Long, composer: Composer): Long {
    composer.G(-1680936624)
    val translated = contentColorFor(composer.p(DefaultColors) as ColorPalette, color)
    // Falls back to the local content color when no matching color was found
    val resolved = if (translated == 16L) {
        (composer.p(ContentColors.LocalContentColor) as Color).value
    } else {
        translated
    }
    composer.v()
    return resolved
}

/**
 * Only ten slots are parameters, and the other twenty-six come straight from ColorDefaults.
 * surfaceTint defaults to the primary argument, so createColors(primary = x) also uses x as the
 * tint. Arguments go to ColorPalette by position, so their order must follow its parameter list.
 */
fun createColors(
    primary: Long = ColorDefaults.Primary,
    onPrimary: Long = ColorDefaults.OnPrimary,
    background: Long = ColorDefaults.Background,
    onBackground: Long = ColorDefaults.OnBackground,
    surface: Long = ColorDefaults.Surface,
    onSurface: Long = ColorDefaults.OnSurface,
    surfaceVariant: Long = ColorDefaults.SurfaceVariant,
    onSurfaceVariant: Long = ColorDefaults.OnSurfaceVariant,
    surfaceTint: Long = primary,
    error: Long = ColorDefaults.Error,
): ColorPalette =
    ColorPalette(
        primary,
        onPrimary,
        ColorDefaults.PrimaryContainer,
        ColorDefaults.OnPrimaryContainer,
        ColorDefaults.InversePrimary,
        ColorDefaults.Secondary,
        ColorDefaults.OnSecondary,
        ColorDefaults.SecondaryContainer,
        ColorDefaults.OnSecondaryContainer,
        ColorDefaults.Tertiary,
        ColorDefaults.OnTertiary,
        ColorDefaults.TertiaryContainer,
        ColorDefaults.OnTertiaryContainer,
        background,
        onBackground,
        surface,
        onSurface,
        surfaceVariant,
        onSurfaceVariant,
        surfaceTint,
        ColorDefaults.InverseSurface,
        ColorDefaults.InverseOnSurface,
        error,
        ColorDefaults.OnError,
        ColorDefaults.ErrorContainer,
        ColorDefaults.OnErrorContainer,
        ColorDefaults.Outline,
        ColorDefaults.OutlineVariant,
        ColorDefaults.Scrim,
        ColorDefaults.SurfaceBright,
        ColorDefaults.SurfaceDim,
        ColorDefaults.SurfaceContainer,
        ColorDefaults.SurfaceContainerHigh,
        ColorDefaults.SurfaceContainerHighest,
        ColorDefaults.SurfaceContainerLow,
        ColorDefaults.SurfaceContainerLowest,
    )

/**
 * Uses the same palette lookup as resolveColor but has no fallback, so an unmapped role comes back
 * as Color.Unspecified.
 */
fun resolveRoleColor(
    role: ColorRole,
    composer: Composer,
): Long = selectColorForRole(composer.p(DefaultColors) as ColorPalette, role)

// Keyed by the ordinal of the role
fun selectColorForRole(colorPalette: ColorPalette, role: ColorRole): Long =
    when (role.ordinal) {
        // The result depends only on the declaration order of ColorRole, so inserting or
        // reordering entries shifts every later mapping. Ordinals 11, 12, 15, 16, 21, 22, 27, 28,
        // 32 and 33 have no branch and yield Color.Unspecified.
        0 -> colorPalette.background
        1 -> colorPalette.error
        2 -> colorPalette.errorContainer
        3 -> colorPalette.inverseOnSurface
        4 -> colorPalette.inversePrimary
        5 -> colorPalette.inverseSurface
        6 -> colorPalette.onBackground
        7 -> colorPalette.onError
        8 -> colorPalette.onErrorContainer
        9 -> colorPalette.onPrimary
        10 -> colorPalette.onPrimaryContainer
        13 -> colorPalette.onSecondary
        14 -> colorPalette.onSecondaryContainer
        17 -> colorPalette.onSurface
        18 -> colorPalette.onSurfaceVariant
        19 -> colorPalette.onTertiary
        20 -> colorPalette.onTertiaryContainer
        23 -> colorPalette.outline
        24 -> colorPalette.outlineVariant
        25 -> colorPalette.primary
        26 -> colorPalette.primaryContainer
        29 -> colorPalette.scrim
        30 -> colorPalette.secondary
        31 -> colorPalette.secondaryContainer
        34 -> colorPalette.surface
        35 -> colorPalette.surfaceBright
        36 -> colorPalette.surfaceContainer
        37 -> colorPalette.surfaceContainerHigh
        38 -> colorPalette.surfaceContainerHighest
        39 -> colorPalette.surfaceContainerLow
        40 -> colorPalette.surfaceContainerLowest
        41 -> colorPalette.surfaceDim
        42 -> colorPalette.surfaceTint
        43 -> colorPalette.surfaceVariant
        44 -> colorPalette.tertiary
        // 45 is the highest mapped ordinal, and anything above it reaches else.
        45 -> colorPalette.tertiaryContainer
        else -> Color.Unspecified
    }
