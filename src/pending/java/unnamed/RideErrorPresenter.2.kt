// The rest of RideErrorPresenter: the no-permission error's secondary cell, the settings for the location permission.
// Why it waits: PermissionState2.LocationPermission is pending (its LocationDestination is in no file), and no
// file sets a no-permission error. It goes back into errorViewModel's ErrorType2.NoPermission case, in place of its
// last null.
package unnamed

/*
            ActionItem2(
                context.getString(R.string.error_sheet_permission_rebranded),
                PermissionState2.LocationPermission,
                R.drawable.settings_app_s
            )
*/
