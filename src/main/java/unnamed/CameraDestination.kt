/*
 * Camera-permission launcher whose icon is built from a card-scan string resource, and which
 * prints as "Camera".
 */
package unnamed

import com.ixratia.wheely.R

data object CameraDestination: StringBooleanLauncher(
    permissionType = PermissionType.CAMERA,
    icon = { iconId(R.string.card_scan_scan_your_card) }
) {

    override fun toString(): String = "Camera"
}
