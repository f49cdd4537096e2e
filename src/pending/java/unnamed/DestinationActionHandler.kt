package unnamed

class DestinationActionHandler : ReduxComponent<LaunchAction, AppState>() {
    override fun isRelevant(action: LaunchAction, state: AppState): Boolean {
        val launchData = action.launchData
        when {
            // Notifications open a chat only from the home screen. Other sources and other screens
            // are ignored.
            launchData is LaunchData.Notification -> when (state.currentScreenState) {
                is Screen.HomeScreen -> when (val source: LaunchSource = launchData.source) {
                    is LaunchSource.Chat -> dispatch(NavigationAction.OpenChatFromNotification(source.value))
                    is LaunchSource.Other -> Unit
                }
                else -> Unit
            }
            launchData is LaunchData.Deeplink -> when (state.currentScreenState) {
                is Screen.HomeScreen -> handleDeeplink(launchData.deeplink, state)
                else -> Unit
            }
        }
        // Always reports the action as handled, even when nothing was dispatched.
        return true
    }
}
