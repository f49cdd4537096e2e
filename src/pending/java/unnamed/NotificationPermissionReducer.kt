package unnamed

// Waits: nothing sends NotificationPermissionAction.NextToNotificationPermission (the onboarding's permission step
// is reached by AuthScreenEvent.ShowPermissionsRequest -> OnboardingState2.PermissionRequest in ActionReducer3, and the
// home screen asks for no notification permission), and PermissionRequestFeature (its state) is in no file: no store
// holds a slice of that type.

/**
 * NotificationPermissionReducer, when asked to build the new state with a notification permission
 * action that is received will return a new permission request state.
 */

internal object NotificationPermissionReducer :
    Reducer<NotificationPermissionAction, PermissionRequestFeature.PermissionRequestState> {
    /**
     * The incoming state is ignored, and a fresh default state is returned.
     */
    override fun reduce(
        action: NotificationPermissionAction,
        state: PermissionRequestFeature.PermissionRequestState
    ): PermissionRequestFeature.PermissionRequestState = when (action) {
        // As an expression, this when must be exhaustive, so a new action case breaks compilation.
        NotificationPermissionAction.NextToNotificationPermission ->
            PermissionRequestFeature.PermissionRequestState()
    }
}
