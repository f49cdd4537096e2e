package unnamed

// Its result handler: the first commit's argument (in CameraDestination.2.kt) names a parameter and a call that no file
// holds; the answer goes to the store as the other permission launchers' do (MainActivity.askNotificationPermission).
data object CameraDestination: StringBooleanLauncher(
    permission = PermissionType.CAMERA,
    onResult = MainActivity::askNotificationPermission
) {

    // Replaces the data object's default name with a fixed short label.
    override fun toString(): String = "Camera"
}
