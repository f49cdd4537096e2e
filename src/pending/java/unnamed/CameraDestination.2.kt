// The rest of CameraDestination (src/main/java/unnamed/CameraDestination.kt): the first commit's second argument, whose
// parameter (icon) StringBooleanLauncher does not have and whose iconId is in no file; the built object passes the
// activity's answer handler in its place.
package unnamed

//    permissionType = PermissionType.CAMERA,
//    icon = { iconId(R.string.card_scan_scan_your_card) }
