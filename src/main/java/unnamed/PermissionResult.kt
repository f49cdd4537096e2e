/*
 * Sealed set of permission outcomes, each an Action2. Camera, contacts and post-notification
 * results carry a single status, the location result carries separate fine and coarse statuses,
 * and Update carries statuses keyed by permission type.
 */
package unnamed

sealed class PermissionResult : Action2 {
    data class CameraResult(val result: PermissionStatus) : PermissionResult(), ResultMarker

    data class ContactsResult(val result: PermissionStatus) : PermissionResult(), ResultMarker, NamedCollection, TaggedStore

    data class LocationResult(val fineLocationResult: PermissionStatus, val coarseLocationResult: PermissionStatus) : PermissionResult(), ActionMarker2, LocationMarker, UpdateMarker, PhoneNumberAction, LoadStateProvider {
        /**
         * Returns true when either status is Granted, and false only when neither fine nor coarse
         * location is Granted.
         */
        fun isAnyGranted(): Boolean {
            return this.fineLocationResult == PermissionStatus.Granted || this.coarseLocationResult == PermissionStatus.Granted
        }
    }

    data class PostNotificationsResult(val result: PermissionStatus) : PermissionResult(), ActionMarker2, TaggedStore

    data class Update(val permissions: LinkedHashMap<PermissionType, PermissionStatus>) : PermissionResult(), UpdateMarker, PhoneNumberAction, NamedCollection
}
