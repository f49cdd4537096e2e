package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes

/**
 * Asks for a single permission; the callback receives that permission and the granted flag, packed
 * in a list. iconRes is the label the permission is asked under (its icon's iconId), 0 when its launcher names none.
 */
open class StringBooleanLauncher(
    permission: PermissionType,
    onResult: (Action2) -> Unit,
    @StringRes val iconRes: Int = 0,
) : ActivityResultLauncherHolder<String, Boolean>(
    contract = ActivityResultContracts.RequestPermission(),
    input = permission.value,
    onResult = { result ->
        onResult.invoke(PermissionResultAction(permission, result))
    },
) {
    // Written from its caller, CameraDestination (permissionType and icon); a guess by use: its answer goes to the
    // store as the other launchers' do (MainActivity.askNotificationPermission), and icon names the permission's label.
    constructor(
        permissionType: PermissionType,
        icon: PermissionIcon.() -> Unit,
    ) : this(permissionType, MainActivity::askNotificationPermission, PermissionIcon().apply(icon).id)

    /** The scope of a launcher's icon: iconId names its resource. */
    class PermissionIcon {
        @StringRes
        var id: Int = 0
            private set

        fun iconId(@StringRes res: Int) {
            id = res
        }
    }
}
