/*
 * Composable that runs the permission resume effect for the given state and lifecycle.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable fun CardContentLambda(state: PermissionStateHolder, lifecycle: Lifecycle.cON) = PermissionLifecycleEffect.PermissionResumeEffect(state, lifecycle)
