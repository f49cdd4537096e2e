/*
 * Holds a fixed set of binders: onCreate binds each to the registry and lifecycle owner, and
 * requestPermission later launches one of them, so onCreate must run first.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

class PermissionRequester(
    val permissionRequests: Set<ActivityResultBinder>,
    val registry: ActivityResultRegistry
) : PermissionRequestHandler {

    override fun requestPermission(permissionsRequest: ActivityResultBinder) {
        // Lookup is by equality; a binder outside the set throws IllegalStateException through
        // error().
        val request = permissionRequests.find { it == permissionsRequest }
            ?: error("PermissionRequest $permissionsRequest is not registered in onCreate()")
        request.launch()
    }

    override fun onCreate(owner: LifecycleOwner) {
        permissionRequests.forEach { request ->
            request.bind(registry, owner)
        }
    }
}
