/*
 * Renders a centered block of up to three animated sections (title, subtitle, icon) on a colored,
 * clickable background. CenteredContentWithText wraps its two strings in TextSpec and forwards
 * everything to CenteredContent. CenteredContent switches on the alignment and hands off to
 * AnimatedSections. AnimatedSections picks a ColorSet from the variant and emphasis, then builds
 * the background and click handling. Each section is shown or hidden by its own boolean: the title
 * by visible, the subtitle by enabled and the icon by selected.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun CenteredContent(
    align: ContentAlignment,
    modifier: Modifier,
    visible: Boolean,
    title: TextSpec,
    style: ButtonSize,
    variant: ButtonVariant,
    emphasis: ButtonEmphasis,
    enabled: Boolean,
    subtitle: TextSpec,
    selected: Boolean,
    icon: ButtonIcon,
    onClick: (() -> Unit)?
) {
    // Only the Center value renders anything here. The arguments are passed by position in
    // AnimatedSections' parameter order, so reordering either list must be mirrored in the other.
    when (align) {
        ContentAlignment.Center -> {
            AnimatedSections(
                modifier, visible, title, enabled, subtitle, variant,
                emphasis, style, selected, icon, onClick
            )
        }
    }
}

/**
 * Each string becomes a TextSpec; all other arguments pass through unchanged, so an empty
 * subtitleText still yields a subtitle section whenever enabled is true.
 */
@Composable
fun CenteredContentWithText(
    align: ContentAlignment,
    modifier: Modifier,
    visible: Boolean,
    text: String,
    style: ButtonSize,
    variant: ButtonVariant,
    emphasis: ButtonEmphasis,
    enabled: Boolean,
    subtitleText: String,
    selected: Boolean,
    icon: ButtonIcon,
    onClick: (() -> Unit)?
) {
    CenteredContent(
        align = align,
        modifier = modifier,
        visible = visible,
        title = TextSpec(text),
        style = style,
        variant = variant,
        emphasis = emphasis,
        enabled = enabled,
        subtitle = TextSpec(subtitleText),
        selected = selected,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * The ColorSet chosen here feeds three places: the background, the click indication and the title
 * and subtitle content.
 */
@Composable
fun AnimatedSections(
    modifier: Modifier,
    visible: Boolean,
    title: TextSpec,
    enabled: Boolean,
    subtitle: TextSpec,
    variant: ButtonVariant,
    emphasis: ButtonEmphasis,
    style: ButtonSize,
    selected: Boolean,
    icon: ButtonIcon,
    onClick: (() -> Unit)?
) {
    // All three variants use the same mapping and differ only in which scheme group they read. The
    // background never changes with emphasis, Selected swaps icon for iconSelected, and Disabled
    // swaps label for labelDisabled. For example, Branded with Disabled gives the branded
    // background, the branded icon and the branded labelDisabled text.
    val colors = when (variant) {
        ButtonVariant.Base -> {
            val colors = AvatarColors.scheme.base
            when (emphasis) {
                ButtonEmphasis.Normal -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.icon,
                    text = colors.text.label,
                )

                ButtonEmphasis.Selected -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.iconSelected,
                    text = colors.text.label,
                )

                ButtonEmphasis.Disabled -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.icon,
                    text = colors.text.labelDisabled,
                )
            }
        }

        ButtonVariant.Branded -> {
            val colors = AvatarColors.scheme.branded
            when (emphasis) {
                ButtonEmphasis.Normal -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.icon,
                    text = colors.text.label,
                )

                ButtonEmphasis.Selected -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.iconSelected,
                    text = colors.text.label,
                )

                ButtonEmphasis.Disabled -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.icon,
                    text = colors.text.labelDisabled,
                )
            }
        }

        ButtonVariant.Translucent -> {
            val colors = AvatarColors.scheme.translucent
            when (emphasis) {
                ButtonEmphasis.Normal -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.icon,
                    text = colors.text.label,
                )

                ButtonEmphasis.Selected -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.iconSelected,
                    text = colors.text.label,
                )

                ButtonEmphasis.Disabled -> ColorSet(
                    background = colors.container.background,
                    foreground = colors.container.icon,
                    text = colors.text.labelDisabled,
                )
            }
        }
    }
    // Remembering the source keeps press and hover state across recompositions, and the same
    // source drives the indication inside clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple or highlight is tinted with the foreground color and clipped to the same
    // rectangle as the background.
    val indication = rememberIndication(colors.foreground, RectangleShape)
    // The caller's modifier comes last, so it applies inside the minimum height, background and
    // click area. A caller's padding, for example, shrinks the content but not the tappable
    // colored region.
    val combinedModifier = Modifier
        .heightIn(min = 56.dp)
        .background(colors.background, RectangleShape)
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            // Only the normal emphasis with a click handler is interactive
            enabled = emphasis == ButtonEmphasis.Normal && onClick != null,
            onClick = onClick ?: remember { {} },
        )
        .then(modifier)
    Box(modifier = combinedModifier) {
        // The sections sit 3dp apart, centered horizontally, within 24dp side padding and
        // asymmetric 8dp/16dp vertical padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each section animates in and out on its own, so toggling one flag never affects the
            // other two.
            AnimatedVisibility(visible = visible) {
                AnimatedVisibilityContent(style, title, colors)
            }
            AnimatedVisibility(visible = enabled) {
                AnimatedContentLambda(subtitle, colors)
            }
            AnimatedVisibility(visible = selected) {
                AnimatedVisibilityContent6(icon, 1)
            }
        }
    }
}
