package unnamed

import androidx.compose.foundation.layout.COM4
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Size applied to a badge whose painter reports no usable intrinsic size.
 */
val DefaultBadgeModifier: Modifier = COM4.e(
    Modifier,
    DimensionConstants.compactSizeDp,
)

/** Composable for a [Badge] with a content [label] */
@Composable
public fun BadgeWithLabel(
    image: IconImage,
    label: String,
    modifier: Modifier = Modifier,
    color: Long = ColorLocals.LocalTintColor.current.value,
) {
    Badge(
        painterWrapper = ComposeSpanHelper.rememberSpanState(image),
        contentDescription = label,
        modifier = modifier,
        color = color,
    )
}

/**
 * Draws [painterWrapper] tinted with [color]. When [contentDescription] is not null it is set on
 * the badge's semantics; pass null to add no semantics.
 */
@Composable
public fun Badge(
    painterWrapper: ImagePainter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Long = ColorLocals.LocalTintColor.current.value,
) {
    // Keyed on color, so the filter is rebuilt only when the color changes.
    val colorFilter = remember(color) {
        // An unspecified color yields no filter, so the painter draws in its own colors.
        val unspecifiedColor = Color2.isSameColor(color, Color2.Unspecified)
        if (unspecifiedColor) null else BlendColorFilter(color, 5, BlendFilters.create(color, 5))
    }
    val semantics =
        if (contentDescription != null)
            Modifier.appendSemantics(false) {
                BuilderUtils2.setDescription(this, contentDescription)
                // Descriptions are added only when contentDescription is non-null; a null
                // description leaves the badge without semantics.
                BuilderUtils2.setMode(this, 5)
            }
        else Modifier

    // Fall back to the default size when the intrinsic size is unspecified or infinite.
    val sizeModifier =
        if (!PackedSize.isEqual(painterWrapper.intrinsicSize, 9205357640488583168L)) {
            val intrinsicSize = painterWrapper.intrinsicSize
            // Only when both dimensions are infinite; one finite dimension keeps the caller's
            // sizing.
            if (PackedSize.width(intrinsicSize).isInfinite() && PackedSize.height(intrinsicSize).isInfinite())
                DefaultBadgeModifier
            else Modifier
        } else DefaultBadgeModifier

    // The caller's modifier comes before the size fallback, and semantics are chained last.
    return ColorSchemeCache.Layout(
        modifier = androidx.compose.ui.draw.com9.C(
            0.0f,
            22,
            null,
            colorFilter,
            ScaleStrategies.Default,
            painterWrapper,
            modifier.then(sizeModifier),
        ).then(semantics),
    )
}
