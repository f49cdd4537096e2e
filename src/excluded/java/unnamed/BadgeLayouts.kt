/*
 * Draws small rounded badges and places a badge against an anchor. Badge picks its corner radius
 * by whether content is given, then fills and clips a Row to that one shape. It supplies a content
 * color and a button text style to any content inside the badge. BadgeAnchorLayout tags the anchor
 * and badge boxes with the layout ids "anchor" and "badge", and passes both to
 * BadgeAnchorMeasurePolicy for measuring and placement.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

val smallSpacing = 4.dp
val largeSpacing = 8.dp
val textColor = AppUtils.packIntPixels(10)
/**
 * Horizontal padding inside a badge equals the small spacing, 4dp.
 */
val contentPadding = smallSpacing
val badgeOffset = -6.dp
/**
 * Derived from contentPadding, so it is -4dp.
 */
val negativeBadgeOffset = -contentPadding
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color = ColorSchemeFactory.resolveColor(containerColor),
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Corner radius; the badge is at least twice as wide and tall.
    val size = if (content != null) largeSpacing else smallSpacing
    // The same shape drives both the background and the clip, so the fill and any clipped content
    // share one rounded outline.
    val shape = RoundedCornerShape(size)
    // With content, the badge is at least 16dp square with 8dp corners. Without content, it is at
    // least 8dp with 4dp corners, so a bare badge is a fully rounded dot at its minimum size.
    Row(
        modifier =
        modifier
            .defaultMinSize(minWidth = size * 2, minHeight = size * 2)
            .background(color = containerColor, shape = shape)
            .clip(shape)
            .padding(horizontal = contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        if (content != null) {
            // The color and text style are provided only around content, so a badge with no
            // content composes nothing inside the Row.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.button.copy(fontSize = textColor),
                ) { content() }
            }
        }
    }
}
@Composable
fun BadgeAnchorLayout(
    badge: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    anchor: @Composable BoxScope.() -> Unit,
) {
    Layout(
        content = {
            Box(Modifier.layoutId("anchor"), contentAlignment = Alignment.Center) { anchor() }
            Box(Modifier.layoutId("badge")) { badge() }
        },
        modifier = modifier,
        measurePolicy = BadgeAnchorMeasurePolicy,
    )
}
