package unnamed

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Requests permissions through the registered requests, each bound to the activity's result
 * registry on create; a PermissionRequest event on the bus asks for its request.
 */
interface PermissionRequestHandler : DefaultLifecycleObserver, BusListener<PermissionRequest> {
    fun requestPermission(permissionsRequest: ActivityResultBinder)

    override fun onEvent(event: PermissionRequest) {
        requestPermission(event.request)
    }

    companion object {
        /** The main activity's handler: its result handler, which holds the app's permission requests. */
        operator fun invoke(
            activity: Activity,
            permissions: AppPermissions,
            resultHandler: PermissionRequester,
            dialogs: PermissionDialogs,
        ): PermissionRequestHandler = resultHandler
    }
}
