/*
 * A launcher for the notification permission, which asks through
 * MainActivity.askNotificationPermission.
 */
package unnamed

data object PostNotifications : StringBooleanLauncher(PermissionType.POST_NOTIFICATIONS, MainActivity::askNotificationPermission) {

    override fun toString(): String = "PostNotifications"
}
