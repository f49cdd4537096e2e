package unnamed

import androidx.compose.runtime.Composable

/** Renders [routeCard] with the given slots. */
@Composable
internal fun ComposableWrapper(
    changed: Int,
    topBar: @Composable () -> Unit,
    contentPadding: ContentPaddingSpec,
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarState: SnackbarController,
    floatingButton: @Composable () -> Unit,
) = routeCard(
    changed, topBar, contentPadding, content, bottomBar, snackbarState, floatingButton
)
