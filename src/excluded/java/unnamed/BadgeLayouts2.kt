/*
 * Draws a badge and places one over an anchor. Badge is a centred Row whose minimum size and
 * horizontal padding depend on whether content is given. BadgedBox puts the anchor content and the
 * badge into one Layout. Its onGloballyPositioned observer and its measure policy are built from
 * the same four remembered float states, so values written by one are the values read by the
 * other.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

val SmallSpacing = 4.dp
val MediumSpacing = 12.dp
val LargeSpacing = 14.dp
val TinySpacing = 6.dp

object BadgeLayouts2 {
@Composable
fun Badge(
    modifier: Modifier,
    color: Color,
    textColor: Color = contentColorFor(color),
    content: (@Composable RowScope.() -> Unit)?,
) {
    // A badge with content takes LargeSize as its minimum width and height; one without content
    // takes Size.
    val size = if (content != null) BadgeDimensions.LargeSize else BadgeDimensions.Size
    val shape = if (content != null) {
        ShapeToken.CornerFull.toShape()
    } else {
        ShapeToken.CornerFull.toShape()
    }
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = size, minHeight = size)
            .background(color = color, shape = shape)
            .then(if (content != null) Modifier.padding(horizontal = SmallSpacing) else Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With null content the Row draws only its coloured background.
        if (content != null) {
            // The content inherits textColor and the LabelSmall style, so callers need not set
            // them.
            ProvideContentColorTextStyle(textColor, textStyleOf(TypographyToken.LabelSmall)) {
                content()
            }
        }
    }
}
}

@Composable
fun BadgedBox(
    badge: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val layoutLeft = remember { mutableFloatStateOf(0f) }
    val layoutTop = remember { mutableFloatStateOf(0f) }
    // Left and top start at zero, while the parent's right starts at positive infinity and its top
    // at negative infinity, until the observer writes real values.
    val parentRight = remember { mutableFloatStateOf(Float.POSITIVE_INFINITY) }
    val parentTop = remember { mutableFloatStateOf(Float.NEGATIVE_INFINITY) }
    val positionObserver = remember { BadgePositionObserver(layoutLeft, layoutTop, parentRight, parentTop) }
    val measurePolicy = remember { BadgeMeasurePolicy(layoutTop, layoutLeft, parentRight, parentTop) }
    Layout(
        content = {
            Box(modifier = Modifier.layoutId("anchor"), contentAlignment = Alignment.Center) {
                content()
            }
            Box(modifier = Modifier.layoutId("badge")) {
                badge()
            }
        },
        modifier = modifier.onGloballyPositioned(positionObserver),
        measurePolicy = measurePolicy,
    )
}
