/*
 * Draws content centered in a box that behaves as a button. The box is kept at least the minimum
 * interactive size, shows an unbounded ripple of SheetSize radius, and calls onDismiss when
 * clicked while enabled.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Radius of the unbounded ripple drawn around the sheet.
 */
public val SheetSize = 24.dp

@Composable
public fun ModalSheet(
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        state: MutableInteractionSource?,
        content: @Composable () -> Unit
) {
        // The sheet is clickable while enabled and reports interactions to the given source.
        Box(
                modifier = modifier
                        .minimumInteractiveComponentSize()
                        .clickable(
                                interactionSource = state,
                                indication = ripple(bounded = false, radius = SheetSize),
                                enabled = enabled,
                                role = Role.Button,
                                onClick = onDismiss
                        ),
                contentAlignment = Alignment.Center
        ) {
                // Reads the alpha from the surrounding composition and provides that same value
                // again, so content sees the caller's alpha.
                val contentAlpha = LocalContentAlpha.current
                CompositionLocalProvider(LocalContentAlpha provides contentAlpha, content = content)
        }
}
