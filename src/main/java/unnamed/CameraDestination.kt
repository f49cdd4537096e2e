package unnamed

// Its result handler: the first commit's argument (kept below as a comment) names a parameter and a call that no file
// holds; the answer goes to the store as the other permission launchers' do (MainActivity.askNotificationPermission).
data object CameraDestination: StringBooleanLauncher(
    permission = PermissionType.CAMERA,
    onResult = MainActivity::askNotificationPermission
) {

    // Replaces the data object's default name with a fixed short label.
    override fun toString(): String = "Camera"
}

//    permissionType = PermissionType.CAMERA,
//    icon = { iconId(R.string.card_scan_scan_your_card) }
