/*
 * Shows composable content in a separate DialogLayout window that belongs to the calling
 * composition. The window is built once, shown when the effect enters and dismissed when it
 * leaves. Effects keep it current with the dismiss callback, test tag, layout direction, position
 * provider and the anchor's coordinates. The anchor in this composition is an empty layout that
 * only reports where it sits.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * Falls back to DEFAULT_TEST_TAG when no provider sets it; being static, a new value recomposes
 * everything below the provider.
 */
val LocalTestTag = staticCompositionLocalOf { "DEFAULT_TEST_TAG" }

@Composable
fun DialogContent(
    onDismiss: () -> Unit,
    positionProvider: DropdownMenuPositionProvider,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val testTag = LocalTestTag.current
    val compositionContext = rememberCompositionContext()
    // The window's content reads through this state, so it always calls the latest lambda without
    // the DialogLayout being rebuilt.
    val currentContent by rememberUpdatedState(content)
    // Kept in saved state, so the dialog keeps the same id across recreation.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // Built only once; the onDismiss and positionProvider captured here are refreshed later by the
    // effects below.
    val dialogLayout = remember {
        DialogLayout(
            onDismiss,
            view,
            density,
            positionProvider,
            dialogId
        ).apply {
            setParentCompositionContext(compositionContext)
            contentState.value = @Composable { currentContent() }
            shouldCreateComposition = true
        }
    }
    // Keyed on the remembered layout, so it runs once: it shows the window first, then pushes the
    // current parameters, and dismisses the window when this leaves composition.
    DisposableEffect(dialogLayout) {
        dialogLayout.show()
        dialogLayout.updateParameters(onDismiss, testTag, layoutDirection)
        onDispose {
            dialogLayout.dismiss()
        }
    }
    // Runs after every successful recomposition, so a new onDismiss, test tag or direction reaches
    // the window.
    SideEffect {
        dialogLayout.updateParameters(onDismiss, testTag, layoutDirection)
    }
    // Runs again only when a different provider instance arrives; it then recomputes the window
    // position.
    DisposableEffect(positionProvider) {
        dialogLayout.positionProvider = positionProvider
        dialogLayout.updatePosition()
        onDispose {}
    }
    // Measures to 0x0 and so takes no space, but records the layout direction during measure and
    // passes its global coordinates on so the dialog can place itself against this spot.
    Layout(
        modifier = Modifier.onGloballyPositioned { dialogLayout.updateParentLayoutCoordinates(it) },
        measurePolicy = MeasurePolicy { _, _ ->
            dialogLayout.parentLayoutDirection = layoutDirection
            layout(0, 0) {}
        }
    )
}
