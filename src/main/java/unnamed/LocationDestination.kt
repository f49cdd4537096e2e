package unnamed

import androidx.activity.result.contract.ActivityResultContracts

// Written from its caller, PermissionState2.LocationPermission (the location request that the ride error sheet's
// no-permission cell sends); no file of the first commit holds it. Both location permissions are asked at once, and
// the answer goes to the store as PermissionsResultsAction, which PermissionsStore turns into the location result.
/** Ties the fine and coarse location permissions to the main activity's result registry. */
data object LocationDestination : ActivityResultLauncherHolder<Array<String>, Map<String, Boolean>>(
    contract = ActivityResultContracts.RequestMultiplePermissions(),
    input = arrayOf(PermissionType.ACCESS_FINE_LOCATION.value, PermissionType.ACCESS_COARSE_LOCATION.value),
    onResult = { results ->
        MainActivity.askNotificationPermission(
            PermissionsResultsAction(PermissionType.entries.filter { it.value in results }.associateWith { results[it.value] == true })
        )
    },
)
