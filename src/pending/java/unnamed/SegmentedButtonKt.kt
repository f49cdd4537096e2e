/*
 * Draws a rectangular segmented button with Jetpack Compose in one of two layouts. SegmentedButton
 * wraps plain strings in AnnotatedString and calls AnnotatedSegmentedButton, which picks the
 * compact or the expanded composable by layout. Both layouts get their colors from resolveColors
 * and share the same clickable root Column with a 56dp minimum height. Inside it, a Box stacks an
 * optional surface background under the text content, and an optional indicator bar sits below the
 * Box. The expanded layout animates every optional part in and out, while the compact layout
 * animates only the bottom indicator bar.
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
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

/**
 * The when has no else branch, so every ButtonStyle maps to the SurfaceVariant of the same name,
 * and adding a style forces a branch here; both layouts call this when drawing the surface.
 */
fun ButtonStyle.toSurfaceVariant(): SurfaceVariant = when (this) {
    ButtonStyle.Base -> SurfaceVariant.Base
    ButtonStyle.Branded -> SurfaceVariant.Branded
    ButtonStyle.Translucent -> SurfaceVariant.Translucent
}

@Composable
fun AnnotatedSegmentedButton(
    modifier: Modifier,
    showLabel: Boolean,
    label: AnnotatedString,
    transform: TextTransform,
    layout: ButtonLayout,
    style: ButtonStyle,
    state: ButtonState,
    showSurface: Boolean,
    showIcon: Boolean,
    icon: IconSpec,
    showSubtitle: Boolean,
    subtitle: AnnotatedString,
    showValue: Boolean,
    value: AnnotatedString,
    showAccessory: Boolean,
    accessory: Accessory,
    showIndicator: Boolean,
    indicator: Indicator,
    onClick: (() -> Unit)?,
    valueStyle: ValueStyle,
) {
    // The compact branch receives no icon, value, accessory or valueStyle arguments, so with
    // ButtonLayout.Compact those parts never render, whatever their show flags say.
    when (layout) {
        ButtonLayout.Compact -> CompactSegmentedButton(
            modifier,
            showLabel,
            label,
            transform,
            style,
            state,
            showSurface,
            showSubtitle,
            subtitle,
            showIndicator,
            indicator,
            onClick,
        )
        ButtonLayout.Expanded -> ExpandedSegmentedButton(
            modifier,
            showLabel,
            label,
            transform,
            style,
            state,
            showSurface,
            showIcon,
            icon,
            showSubtitle,
            subtitle,
            showValue,
            value,
            showAccessory,
            accessory,
            showIndicator,
            indicator,
            onClick,
            valueStyle,
        )
    }
}

@Composable
fun SegmentedButton(
    modifier: Modifier,
    showLabel: Boolean,
    label: String,
    transform: TextTransform,
    layout: ButtonLayout,
    style: ButtonStyle,
    state: ButtonState,
    showSurface: Boolean,
    showIcon: Boolean,
    icon: IconSpec,
    showSubtitle: Boolean,
    subtitle: String,
    showValue: Boolean,
    value: String,
    showAccessory: Boolean,
    accessory: Accessory,
    showIndicator: Boolean,
    indicator: Indicator,
    onClick: (() -> Unit)?,
    valueStyle: ValueStyle,
) {
    // Each String becomes an AnnotatedString with no styling spans; an empty string still yields a
    // text composable when its show flag is true.
    AnnotatedSegmentedButton(
        modifier,
        showLabel,
        AnnotatedString(label),
        transform,
        layout,
        style,
        state,
        showSurface,
        showIcon,
        icon,
        showSubtitle,
        AnnotatedString(subtitle),
        showValue,
        AnnotatedString(value),
        showAccessory,
        accessory,
        showIndicator,
        indicator,
        onClick,
        valueStyle,
    )
}

// Background, ripple and content colors for a style in a given state.
@Composable
fun resolveColors(style: ButtonStyle, state: ButtonState): ColorSet = when (style) {
    ButtonStyle.Base -> {
        val palette = AppTheme.colors.base
        val text = palette.text
        val surface = palette.surface
        // Within each palette, Pressed differs from Enabled only in using surface.highlightPressed
        // as the ripple color, and Disabled only in using text.disabled for content; the
        // background is the same in all three states.
        when (state) {
            ButtonState.Enabled -> ColorSet(surface.background, surface.highlight, text.primary)
            ButtonState.Pressed -> ColorSet(surface.background, surface.highlightPressed, text.primary)
            ButtonState.Disabled -> ColorSet(surface.background, surface.highlight, text.disabled)
        }
    }
    ButtonStyle.Branded -> {
        val palette = AppTheme.colors.branded
        val text = palette.text
        val surface = palette.surface
        when (state) {
            ButtonState.Enabled -> ColorSet(surface.background, surface.highlight, text.primary)
            ButtonState.Pressed -> ColorSet(surface.background, surface.highlightPressed, text.primary)
            ButtonState.Disabled -> ColorSet(surface.background, surface.highlight, text.disabled)
        }
    }
    ButtonStyle.Translucent -> {
        val palette = AppTheme.colors.translucent
        val text = palette.text
        val surface = palette.surface
        when (state) {
            ButtonState.Enabled -> ColorSet(surface.background, surface.highlight, text.primary)
            ButtonState.Pressed -> ColorSet(surface.background, surface.highlightPressed, text.primary)
            ButtonState.Disabled -> ColorSet(surface.background, surface.highlight, text.disabled)
        }
    }
}

@Composable
fun ExpandedSegmentedButton(
    modifier: Modifier,
    showLabel: Boolean,
    label: AnnotatedString,
    transform: TextTransform,
    style: ButtonStyle,
    state: ButtonState,
    showSurface: Boolean,
    showIcon: Boolean,
    icon: IconSpec,
    showSubtitle: Boolean,
    subtitle: AnnotatedString,
    showValue: Boolean,
    value: AnnotatedString,
    showAccessory: Boolean,
    accessory: Accessory,
    showIndicator: Boolean,
    indicator: Indicator,
    onClick: (() -> Unit)?,
    valueStyle: ValueStyle,
) {
    // Colors are recomputed on every recomposition, so a change of style or state shows up at once
    // without any remembered cache.
    val colors = resolveColors(style, state)
    // The interaction source is remembered so that press interactions persist across
    // recompositions; the same instance goes to clickable, which then drives the indication.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple takes the state's ripple color and RectangleShape, which matches the rectangular
    // background drawn below.
    val indication = rememberPressIndication(colors.rippleColor, RectangleShape)
    // Only an enabled button with a click handler reacts to clicks.
    val clickEnabled = state == ButtonState.Enabled && onClick != null
    // clickable needs a non-null lambda, so a remembered empty lambda is passed when onClick is
    // null; it keeps the same identity across recompositions and is never invoked, because
    // clickEnabled is false then.
    val click = onClick ?: remember { {} }

    // Background and clickable come before then(modifier), so padding supplied by the caller
    // shrinks only the content, not the colored or clickable area.
    Column(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .background(colors.background, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = clickEnabled,
                onClick = click,
            )
            .then(modifier),
    ) {
        // Composables in a Box stack in order, so the surface is drawn first and sits behind the
        // content row.
        Box {
            AnimatedVisibility(visible = showSurface) {
                SurfaceBackground(style.toSurfaceVariant())
            }
            // The 24dp minimum row height plus 7dp top and 25dp bottom padding adds up to 56dp,
            // the root's minimum height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 24.dp)
                    .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 25.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon slot is 18x24dp, and 3dp of padding at top and bottom leaves an 18x18dp
                // area for ButtonIcon.
                AnimatedVisibility(
                    visible = showIcon,
                    modifier = Modifier
                        .size(width = 18.dp, height = 24.dp)
                        .padding(top = 3.dp, bottom = 3.dp),
                ) {
                    ButtonIcon(icon)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the text column take all width left after the accessory,
                    // which keeps the accessory at the trailing edge.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 24.dp),
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 24.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The weighted label fills the row's free width, which pushes the
                            // value to the end; when the label is hidden, the value moves to the
                            // start.
                            AnimatedVisibility(visible = showLabel, modifier = Modifier.weight(1f)) {
                                // Only TextTransform.Uppercase changes the text;
                                // AnnotatedString.toUpperCase uses the current locale list by
                                // default and keeps the string's spans.
                                BasicText(
                                    text = if (transform == TextTransform.Uppercase) label.toUpperCase() else label,
                                    style = AppTheme.typography.label.copy(color = colors.contentColor),
                                )
                            }
                            AnimatedVisibility(visible = showValue) {
                                // ValueText receives the whole color set, so the value follows the
                                // same state colors as the label.
                                ValueText(value, valueStyle, colors)
                            }
                        }
                        // The subtitle sits below the label/value row inside the weighted column,
                        // so it shares the label's width and start edge.
                        AnimatedVisibility(visible = showSubtitle) {
                            BasicText(
                                text = subtitle,
                                style = AppTheme.typography.subtitle.copy(color = colors.contentColor),
                            )
                        }
                    }
                    AnimatedVisibility(visible = showAccessory) {
                        AccessoryView(accessory)
                    }
                }
            }
        }
        // The bar lies outside the padded Box, so when it is shown it adds to the height beyond
        // the 56dp minimum.
        AnimatedVisibility(visible = showIndicator) {
            IndicatorBar(indicator)
        }
    }
}

@Composable
fun CompactSegmentedButton(
    modifier: Modifier,
    showLabel: Boolean,
    label: AnnotatedString,
    transform: TextTransform,
    style: ButtonStyle,
    state: ButtonState,
    showSurface: Boolean,
    showSubtitle: Boolean,
    subtitle: AnnotatedString,
    showIndicator: Boolean,
    indicator: Indicator,
    onClick: (() -> Unit)?,
) {
    // Color, interaction and click setup match the expanded layout line for line, including the
    // disabled no-op lambda when onClick is null.
    val colors = resolveColors(style, state)
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberPressIndication(colors.rippleColor, RectangleShape)
    // Only an enabled button with a click handler reacts to clicks.
    val clickEnabled = state == ButtonState.Enabled && onClick != null
    val click = onClick ?: remember { {} }

    Column(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .background(colors.background, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = clickEnabled,
                onClick = click,
            )
            .then(modifier),
    ) {
        Box {
            // Unlike the expanded layout, the surface appears and disappears at once with no
            // animation.
            if (showSurface) {
                SurfaceBackground(style.toSurfaceVariant())
            }
            // Horizontal padding is 24dp here against 12dp in the expanded layout, and the
            // children are centered horizontally, so label and subtitle stack in the middle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 7.dp, end = 24.dp, bottom = 25.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showLabel) {
                    // The same Uppercase-only transform as the expanded label applies here.
                    val text = if (transform == TextTransform.Uppercase) label.toUpperCase() else label
                    BasicText(
                        text = text,
                        style = AppTheme.typography.label.copy(
                            color = colors.contentColor,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                if (showSubtitle) {
                    // The subtitle gets 2dp of extra bottom padding on top of the column's 25dp.
                    BasicText(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = AppTheme.typography.subtitle.copy(
                            color = colors.contentColor,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
            // With showIndicator true, both the overlay inside the Box and the bar below are
            // drawn; the overlay appears at once, while the bar animates in.
            if (showIndicator) {
                IndicatorOverlay(indicator)
            }
        }
        AnimatedVisibility(visible = showIndicator) {
            IndicatorBar(indicator)
        }
    }
}
