/*
 * Wraps composable content in a focusable Box that tracks its global position and handles a toggle
 * gesture with semantics. The contentOffset and rootViewBottom int states are shared by a
 * RootViewLayoutListener, a KeyboardLayoutPolicy handed to content, and a view-bound disposable
 * effect. reportKeyboardHeight measures free space around given coordinates in the visible window
 * frame.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import kotlin.math.max

@Composable
fun KeyboardAwareContent(
    isPanAvailable: Boolean,
    onKeyboardHeight: (Int) -> Unit,
    modifier: Modifier,
    content: @Composable (KeyboardLayoutPolicy) -> Unit,
) {
    val density = LocalDensity.current
    val view = LocalView.current
    val contentOffset = remember { mutableIntStateOf(0) }
    val rootViewBottom = remember { mutableIntStateOf(0) }
    // edgeMargin is converted to whole pixels at the current density.
    val defaultElevation = with(density) { KeyboardAwareDefaults.edgeMargin.roundToPx() }
    val focusAnchor = remember { ValueRef<LayoutCoordinates>() }
    // Reading both states here makes this composable recompose when they change, and since they
    // key the remember below, each change builds a new KeyboardLayoutPolicy.
    val elevation = rootViewBottom.intValue
    val rootBottom = contentOffset.intValue
    val keyboardHeightPx = remember(density, elevation, rootBottom) {
        KeyboardLayoutPolicy(density, rootViewBottom, contentOffset)
    }
    val focusRequester = remember { FocusRequester() }
    // The state holders are remembered once, so the listener is rebuilt only when the anchor, view
    // or margin changes.
    val layoutListener = remember(focusAnchor, view, defaultElevation) {
        RootViewLayoutListener(focusAnchor, view, defaultElevation, contentOffset, rootViewBottom)
    }
    val toggleAction = remember(onKeyboardHeight, isPanAvailable) {
        ToggleAction(onKeyboardHeight, isPanAvailable)
    }
    val description = ErrorReporter.localizedText(4)
    Box(
        modifier = modifier
            .onGloballyPositioned(layoutListener)
            .gestureInput(toggleAction, ToggleGestureBlock(toggleAction, null))
            .withSemantics(false, ToggleSemanticsBlock(description, toggleAction, 0))
            .focusRequester(focusRequester),
    ) {
        content(keyboardHeightPx)
    }
    // This is rebuilt only when isPanAvailable changes, and SideEffect runs it after every
    // successful composition.
    SideEffect(remember(isPanAvailable) { FocusOnPan(isPanAvailable, focusRequester) })
    // Keyed on view, so a new view disposes the old effect and starts another.
    DisposableEffect(
        view,
        remember(view, focusAnchor, defaultElevation) {
            ViewBindingLambda(view, focusAnchor, defaultElevation, rootViewBottom)
        },
    )
}

/**
 * Reports the larger of the free spaces above and below the given coordinates
 * inside the visible window frame, reduced by [keyboardHeight].
 */
fun reportKeyboardHeight(
    view: View,
    rootViewBottom: LayoutCoordinates?,
    keyboardHeight: Int,
    handler: (keyboardHeight: Int) -> Unit,
) {
    // Null coordinates report nothing.
    rootViewBottom?.let {
        val visibleRect = Rect()
        view.getWindowVisibleDisplayFrame(visibleRect)
        val bounds = CompositeHelper.getBoundsInRoot(it)
        val top = visibleRect.top
        // For example, with a frame top of 100, a frame bottom of 1900, and bounds from 500 to
        // 1200, the space above is 400 and below is 1900-100-1200=600. The max is truncated to an
        // int, so with keyboardHeight 50 the handler gets 550.
        val keyboardHeightPx = max(
            bounds.top - top,
            visibleRect.bottom - top -
                CompositeHelper.getBoundsInRoot(it).bottom,
        ).toInt() - keyboardHeight
        handler(
            keyboardHeightPx,
        )
    }
}
