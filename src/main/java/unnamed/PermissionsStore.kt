/*
 * Intercepts permission actions in isRelevant and turns platform permission answers into
 * PermissionStatus values, which it dispatches as PermissionResult actions. A listen action polls
 * every supported permission and dispatches one Update map. Single and batched result actions go
 * through resolvePermission, which may also dispatch a follow-up dialog or action for a denied
 * permission. Two pieces of state connect these paths. The rationaleShown map holds the last
 * rationale answer seen by the listen action. A per-permission preference flag is set once a
 * rationale stops being due, and it is read on later denials.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import com.ixratia.app.architecture.external.ActivityResultHandler
import com.ixratia.commons.permission.PermissionResultHandler
import com.ixratia.wheely.R

class PermissionsStore<S : AppState>(
    private val activity: MainActivity,
    private val permissionResultHandler: PermissionResultHandler,
    private val resultRouter: ActivityResultHandler
) : ActionGuard() {

    private val permissionList = AppPermissions
    /**
     * The preferences object is shared through PermissionPreferences.instance: the first store
     * that runs this creates and publishes it, and later stores reuse it.
     */
    private val permissionPrefs = PermissionPreferences.instance ?:
        PermissionPreferences(activity).also { PermissionPreferences.instance = it }
    /**
     * Written only by the listen action and cleared on any grant; resolvePermission compares it
     * with the current rationale answer.
     */
    private val rationaleShown = HashMap<PermissionType, Boolean>()

    /**
     * Returns true only for PermissionResultAction and PermissionsResultsAction. Request and
     * listen actions are handled and still return false, and any other action returns false
     * untouched.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {

        when {
            action is SlotProvider -> {
                this.permissionResultHandler.requestPermission(action.slots)
                return false
            }

            action is PermissionsListenAction -> {

                // The map follows the order of supportedPermissions, and copying it into a
                // LinkedHashMap keeps that order in the Update.
                val statuses = permissionList.supportedPermissions.associate { perm ->

                    val result = activity.checkSelfPermission(perm.manifestName)
                    val status = if (result == PackageManager.PERMISSION_GRANTED) {

                        // A grant resets both the preference flag and the rationale record, so a
                        // later denial starts again from the first step.
                        permissionPrefs.setPermission(perm, false)
                        rationaleShown.remove(perm)
                        PermissionStatus.Granted
                    } else {
                        val shouldShow = activity.shouldShowRequestPermissionRationale(perm.manifestName)
                        // Kept so a later resolvePermission can see that the rationale was due
                        // here and has stopped being due since.
                        rationaleShown[perm] = shouldShow
                        val shownSettings =
                            permissionPrefs.preferences.value.getBoolean(perm.key, false)
                        PermissionStatus.NotGranted(shouldShow, shownSettings)
                    }
                    perm to status
                }
                ActionDispatcher.dispatch(PermissionResult.Update(LinkedHashMap(statuses)))
                return false
            }

            action is PermissionResultAction -> {
                val permission = action.permission
                val status = resolvePermission(permission, action.granted, state as S)

                when (permission) {

                    PermissionType.CAMERA -> {

                        PermissionResult.CameraResult(status)
                    }

                    PermissionType.CONTACTS -> {

                        PermissionResult.ContactsResult(status)
                    }

                    PermissionType.POST_NOTIFICATIONS -> {

                        // Below API 33 (TIRAMISU) a notifications result dispatches nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionResult.PostNotificationsResult(status)
                        } else {
                            null
                        }
                    }

                    else -> {
                        // Location and any other type dispatch nothing from a single result;
                        // location is reported only from the batched action.
                        null
                    }
                }?.let {

                    ActionDispatcher.dispatch(it)
                }
            }

            action is PermissionsResultsAction -> {

                val results = action.results.mapValues {
                    resolvePermission(it.key, it.value, state as S)
                }

                val fine = results[PermissionType.ACCESS_FINE_LOCATION]
                val coarse = results[PermissionType.ACCESS_COARSE_LOCATION]

                // A LocationResult is sent only when the batch holds both fine and coarse;
                // otherwise nothing is dispatched, but the method still returns true.
                if (fine != null && coarse != null) {

                    ActionDispatcher.dispatch(PermissionResult.LocationResult(fine, coarse))
                }
            }

            else -> {

                return false
            }
        }
        return true
    }

    /**
     * Example: the listen action records a rationale as due. The next denial sees shouldShow
     * false, so it sets the flag and returns NotGranted(false, false). The denial after that finds
     * the flag set, dispatches the settings dialog and returns NotGranted(false, true).
     */
    private fun resolvePermission(
        permission: PermissionType,
        granted: Boolean,
        state: S
    ): PermissionStatus {

        if (granted) {

            rationaleShown.remove(permission)
            permissionPrefs.setPermission(permission, false)
            return PermissionStatus.Granted
        }

        val shouldShow = activity.shouldShowRequestPermissionRationale(permission.manifestName)
        var settingsShown = false

        if (permissionPrefs.preferences.value.getBoolean(permission.key, false)) {

            val op = state as AppState
            val close = R.string.button_close
            val settings = R.string.button_settings

            when (permission) {

                PermissionType.CAMERA -> {

                    activityRequest(
                        message =
                        Message3(MessageText.Resource(R.string.camera_permission_denied)),
                        positiveButton =
                        DialogButton(titleRes = settings, action = DeepLinkAction.OpenSettings),
                        negativeButton =
                        DialogButton(titleRes = close, action = SerializerProvider())
                    )
                }

                // Contacts dispatches a picker action built from the ride contexts instead of a
                // dialog.
                PermissionType.CONTACTS -> {

                    val data = RideContexts.from(op)
                    PassengerPickerAction.ContactsPermissionDenied(data)
                }

                PermissionType.POST_NOTIFICATIONS -> {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        activityRequest(
                            message =
                            Message3(MessageText.Resource(R.string.post_notifications_permission_denied)),
                            positiveButton =
                            DialogButton(titleRes = settings, action = DeepLinkAction.OpenSettings),
                            negativeButton =
                            DialogButton(titleRes = close, action = PermissionActions.PostNotifications)
                        )
                    } else {
                        null
                    }
                }

                PermissionType.ACCESS_COARSE_LOCATION, PermissionType.ACCESS_FINE_LOCATION -> {

                    activityRequest(
                        message =
                        Message3(MessageText.Resource(R.string.location_permission_denied)),
                        positiveButton =
                        DialogButton(titleRes = settings, action = DeepLinkAction.OpenSettings),
                        negativeButton =
                        DialogButton(titleRes = close, action = PermissionActions.Location)
                    )
                }

                else -> null
            }?.also {
                ActionDispatcher.dispatch(it)
            }

            // This is set whenever the flag is set, even when the when above yields null and
            // nothing is dispatched.
            settingsShown = true
        }

        // A rationale was due before and no longer is: the system will not ask again
        if (rationaleShown[permission] == true && !shouldShow) {
            // The flag is read at the check above only on a later denial, so the settings prompt
            // appears from the next denial on.
            permissionPrefs.setPermission(permission, true)
        }
        return PermissionStatus.NotGranted(shouldShow, settingsShown)
    }
}
