/*
 * Sealed action family with one object, NextToNotificationPermission, which is also marked as a
 * user action.
 */
package unnamed

sealed class NotificationPermissionAction : Action2 {
    data object NextToNotificationPermission : NotificationPermissionAction(), ActionMarker2, UserAction
}
