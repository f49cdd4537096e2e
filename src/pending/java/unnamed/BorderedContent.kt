package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
internal fun BaseButton(
    onClick: () -> Unit,
    shape: Shape,
    color: Color,
    absoluteElevation: Dp,
    shadowElevation: Dp,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    // minimumInteractiveComponentSize comes first, so the surface and click area are at least the
    // minimum touch size even if the content is smaller.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .surface(
                shape = shape,
                backgroundColor = surfaceColorAtElevation(color = color, elevation = absoluteElevation),
                border = border,
                shadowElevation = with(LocalDensity.current) { shadowElevation.toPx() },
            )
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(),
                enabled = enabled,
                onClick = onClick,
            ),
        propagateMinConstraints = true,
    ) {
        content()
    }
}
