/*
 * Composable that adds a PermissionLifecycleObserver for a lifecycle event, resume by default, to
 * the current lifecycle owner's lifecycle. The observer is removed again when the effect is
 * disposed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@Composable
fun PermissionResumeEffect(
    permissionState: PermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // Keyed only on permissionState, so a changed lifecycleEvent alone does not build a new
    // observer.
    val observer = remember(permissionState) {
        PermissionLifecycleObserver(
            event = lifecycleEvent,
            permissionState = permissionState
        )
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    EffectHelper.disposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
