/*
 * Maps each permission action onto a copy of the state, changing only the fields that action
 * names.
 */
package unnamed

import android.os.Build

/**
 * Applies permission results to the current [PermissionState].
 */
object PermissionsReducer : ActionReducer<PermissionAction, PermissionState> {
    override fun reduce(action: PermissionAction, state: PermissionState): PermissionState {
        // Used as an expression with no else, this when must cover every PermissionAction subtype,
        // so a new action needs its own branch here. Update merges rather than replaces: a
        // permission missing from the map keeps its current status, e.g. a map holding only CAMERA
        // changes camera alone.
        val permissionsState =
            when (action) {
                is PermissionResult.LocationResult ->
                    state.copy(
                        fineLocation = action.fineLocationResult,
                        coarseLocation = action.coarseLocationResult
                    )

                is PermissionResult.CameraResult ->
                    state.copy(camera = action.result)

                is PermissionResult.ContactsResult ->
                    state.copy(contacts = action.result)

                is PermissionResult.PostNotificationsResult ->
                    state.copy(postNotifications = action.result)

                is PermissionResult.Update ->
                    state.copy(
                        fineLocation = action.permissions[PermissionType.ACCESS_FINE_LOCATION] ?: state.fineLocation,
                        coarseLocation = action.permissions[PermissionType.ACCESS_COARSE_LOCATION] ?: state.coarseLocation,
                        camera = action.permissions[PermissionType.CAMERA] ?: state.camera,
                        contacts = action.permissions[PermissionType.CONTACTS] ?: state.contacts,
                        postNotifications =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Below API 33 (TIRAMISU) the post-notifications status is forced
                                // to Unsupported whatever the map holds; from 33 on it merges like
                                // the others.
                                action.permissions[PermissionType.POST_NOTIFICATIONS] ?: state.postNotifications
                            } else {
                                PermissionStatus.Unsupported
                            }
                    )
            }
        return permissionsState
    }
}
