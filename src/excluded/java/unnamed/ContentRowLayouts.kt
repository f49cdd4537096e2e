/*
 * Builds a themed, optionally clickable selector row. The kind picks a color group, and a
 * minimum-height box carries the background and click handling. Inside it sit an animated leading
 * element and a padded column. The column holds a row (trailing icon, main text, secondary text)
 * and, below it, an optional button. The String overload wraps both texts in TextSpec and
 * delegates to the TextSpec version, which does all the layout.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Every visible part is toggled through its own AnimatedVisibility, so flags change with an
 * animation rather than an instant jump.
 */
@Composable
fun selectorRow(
    modifier: Modifier,
    enabled: Boolean,
    text: TextSpec,
    kind: SelectorRowKind,
    shape: SelectorRowShape,
    alignment: SelectorRowAlignment,
    showLeading: Boolean,
    showTrailing: Boolean,
    icon: SelectorRowIcon,
    showDivider: Boolean,
    secondaryText: TextSpec,
    fullWidth: Boolean,
    buttonIcon: SelectorRowButton,
    onClick: (() -> Unit)?,
    primaryColor: Color?,
    secondaryColor: Color?,
) {
    // Each kind takes its colors from its own theme group; primaryColor replaces the content color.
    val colors = when (kind.ordinal) {
        // The branches differ only in which theme group they read. In each, surface.pressed
        // becomes the press-indication color. The content color falls back to the group's own when
        // primaryColor is null. An ordinal above 2 throws.
        0 -> {
            val group = AppTheme.colors.primaryRow
            SelectorRowColors(group.surface.background, group.surface.pressed, primaryColor ?: group.content.color)
        }
        1 -> {
            val group = AppTheme.colors.secondaryRow
            SelectorRowColors(group.surface.background, group.surface.pressed, primaryColor ?: group.content.color)
        }
        2 -> {
            val group = AppTheme.colors.tertiaryRow
            SelectorRowColors(group.surface.background, group.surface.pressed, primaryColor ?: group.content.color)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // The remembered source keeps press state across recompositions and links clickable to the
    // indication built from colors.indication.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRowIndication(colors.indication, RectangleShape)
    // The caller's modifier is chained after heightIn, background and clickable, so it applies
    // inside them. The defaults therefore always hold: a 28dp minimum height, the kind's
    // background and click handling. Clicking is enabled only when onClick is non-null. Otherwise
    // a remembered no-op lambda fills the required parameter.
    Box(
        modifier = Modifier
            .heightIn(min = 28.dp)
            .background(colors.background, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = onClick != null,
                onClick = onClick ?: remember { {} },
            )
            .then(modifier)
    ) {
        AnimatedVisibility(showLeading) { SelectorRowLeading(kind) }
        // The vertical padding is uneven, 3dp on top and 7dp at the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 3.dp, end = 12.dp, bottom = 7.dp)
        ) {
            // Only Left packs children at the start; every other alignment packs them at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (alignment == SelectorRowAlignment.Left) Arrangement.Start else Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 18dp-tall slot minus 3dp top and bottom padding leaves a 12 by 12 dp area
                // for the icon.
                AnimatedVisibility(
                    visible = showTrailing,
                    modifier = Modifier.size(width = 12.dp, height = 18.dp).padding(top = 3.dp, bottom = 3.dp)
                ) { SelectorRowIconContent(icon) }
                // With Left alignment, weight(1f, fill = true) makes the text take all leftover
                // width, which pushes the secondary text to the far end. With any other alignment
                // the text keeps its natural width.
                AnimatedVisibility(
                    visible = enabled,
                    modifier = if (alignment == SelectorRowAlignment.Left) Modifier.weight(1f, true) else Modifier
                ) { SelectorRowTextContent(showTrailing, alignment, showDivider, shape, text, colors) }
                // The secondary text appears only when alignment is Left and showDivider is true
                // at the same time.
                AnimatedVisibility(alignment == SelectorRowAlignment.Left && showDivider) {
                    SelectorRowSecondaryTextContent(secondaryText, secondaryColor, colors)
                }
            }
            // The button sits below the row, across the column, and shows only when fullWidth is
            // true.
            AnimatedVisibility(fullWidth) { SelectorRowButtonContent(buttonIcon) }
        }
    }
}

@Composable
fun selectorRow(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    kind: SelectorRowKind,
    shape: SelectorRowShape,
    alignment: SelectorRowAlignment,
    showLeading: Boolean,
    showTrailing: Boolean,
    icon: SelectorRowIcon,
    showDivider: Boolean,
    secondaryText: String,
    fullWidth: Boolean,
    buttonIcon: SelectorRowButton,
    onClick: (() -> Unit)?,
    primaryColor: Color?,
    secondaryColor: Color?,
) {
    // The two strings become TextSpec values. All other arguments pass through unchanged.
    selectorRow(
        modifier,
        enabled,
        TextSpec(text),
        kind,
        shape,
        alignment,
        showLeading,
        showTrailing,
        icon,
        showDivider,
        TextSpec(secondaryText),
        fullWidth,
        buttonIcon,
        onClick,
        primaryColor,
        secondaryColor
    )
}
