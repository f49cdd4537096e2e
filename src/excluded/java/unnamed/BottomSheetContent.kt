/*
 * Builds a dialog object from the dismiss callback, properties, view, layout direction, density, a
 * saved random id, the dialog state, a coroutine scope and the dark theme flag. It then attaches
 * the dialog's layout to this composition and gives it the caller's content. A disposable effect
 * is keyed on the dialog, and a side effect runs after each recomposition.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
fun C(
    onDismissRequest: () -> Unit,
    properties: ls1,
    dialogState: gd,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps this id through saved-state restoration, so a recreated dialog gets
    // the same id.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val scope = rememberCoroutineScope()
    val darkTheme = isSystemInDarkTheme()
    // The key is only view and density. Other captured values, such as darkTheme or scope, stay as
    // they were at creation until one of those keys changes.
    val dialog = remember(view, density) {
        pr1(
            onDismissRequest,
            properties,
            view,
            layoutDirection,
            density,
            dialogId,
            dialogState,
            scope,
            darkTheme
        ).apply {
            // Attach the dialog layout to this composition and install the current content
            val layout = c
            layout.setParentCompositionContext(composition)
            // The content is read from the updated state when the dialog composes, so new content
            // shows without rebuilding the dialog.
            layout.c.value = { currentContent.value() }
            layout.e = true
            layout.createComposition()
        }
    }
    // The effect is disposed and started again whenever the dialog instance changes or leaves
    // composition.
    DisposableEffect(dialog, va(2, dialog))
    SideEffect(wa(dialog, onDismissRequest, properties, layoutDirection, 1))
}
