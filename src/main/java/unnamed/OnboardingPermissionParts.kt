package unnamed

import android.view.View
import androidx.core.view.ViewCompat

// Written from their callers: OnboardingPermissionView (the onboarding's permission step) and
// StackRouter, which shows it for OnboardingState2.PermissionRequest.

/** The permission the onboarding's permission step asks for; its title says which. */
enum class OnboardingPermissionRequest {
    PERMISSION_LOCATION,
    PERMISSION_NOTIFICATIONS,
}

/** The permission step's request: the step's permission, null away from that step. */
val AppState.onboardingPermissionRequest: OnboardingPermissionRequest?
    get() = when ((phoneScreen?.subState as? OnboardingState2.PermissionRequest)?.currentRequest) {
        null -> null
        PermissionType.ACCESS_COARSE_LOCATION, PermissionType.ACCESS_FINE_LOCATION -> OnboardingPermissionRequest.PERMISSION_LOCATION
        PermissionType.POST_NOTIFICATIONS -> OnboardingPermissionRequest.PERMISSION_NOTIFICATIONS
        PermissionType.CAMERA, PermissionType.CONTACTS -> null
    }

/** What the permission step tells the store. */
internal sealed interface OnboardingPermissionAction : ActionMarker2 {
    /** The step was shown (again): sent on every resume. */
    data object ScreenShown : OnboardingPermissionAction
}

/**
 * The permission step's middleware, attached to the app store under ActionMarker2 (the marker of
 * the location and notification permission results) while the step is shown: once the step's
 * permission is answered, granted or not, the onboarding goes on to the phone entry. Asking for the
 * permission is the activity's: on ScreenShown the notification step asks it, through the event bus,
 * for its PostNotifications request (the location requests wait with MainActivity).
 */
class OnboardingPermissionMiddleware : ReduxComponent<Action, AppState>() {
    override fun isRelevant(action: Action, state: AppState): Boolean {
        val request = state.onboardingPermissionRequest ?: return false
        if (action == OnboardingPermissionAction.ScreenShown && request == OnboardingPermissionRequest.PERMISSION_NOTIFICATIONS) {
            AppEvents.dispatch(PermissionRequest(PostNotifications))
        }
        val answered = when (action) {
            is PermissionResult.PostNotificationsResult -> request == OnboardingPermissionRequest.PERMISSION_NOTIFICATIONS
            is PermissionResult.LocationResult -> request == OnboardingPermissionRequest.PERMISSION_LOCATION
            else -> false
        }
        if (answered) dispatch(AuthScreenEvent.ShowIdentification)
        return false
    }
}

/** Prepares a screen's root view as it is built: it asks for the window insets again. */
object ViewSetup {
    fun prepare(view: View) {
        ViewCompat.requestApplyInsets(view)
    }
}
