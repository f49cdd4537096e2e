package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for a single permission; the callback receives that permission and the granted flag, packed
 * in a list.
 */
open class StringBooleanLauncher(
    permission: PermissionType,
    onResult: (Action2) -> Unit,
) : ActivityResultLauncherHolder<String, Boolean>(
    contract = ActivityResultContracts.RequestPermission(),
    input = permission.value,
    onResult = { result ->
        onResult.invoke(PermissionResultAction(permission, result))
    },
)
