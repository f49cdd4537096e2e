/*
 * Compose helpers for a selector. rememberSelectorState keeps a ScrollPositionState across
 * recreation through its Saver and starts at position 0 by default. selectorModifier attaches that
 * state through a composed modifier that has no inspector info.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun rememberSelectorState(position: Int = 0): ScrollPositionState {
    return rememberSaveable(saver = ScrollPositionState.Saver) {
        ScrollPositionState(position)
    }
}

fun Modifier.selectorModifier(widgetState: ScrollPositionState, enabled: Boolean = true): Modifier {
    // Vertical, non-reversed scrolling with the default fling behaviour.
    return composed(
        inspectorInfo = InspectorInfoDefaults.NONE,
        factory = androidx.compose.foundation.cOm6(widgetState, false, null, enabled)
    )
}
