/*
 * Handles launch intents only while the home screen is current. There, a chat notification target
 * opens that order's chat, and a deep link goes to DeeplinkRouter. Order targets and every other
 * screen do nothing.
 */
package unnamed

class DestinationActionHandler : ReduxComponent<LaunchIntent, AppState>() {
    override fun isRelevant(action: LaunchIntent, state: AppState): Boolean {
        val launchData = action.launchData
        when {
            launchData is IntentTarget.OpenScreen -> when (state.currentScreenState) {
                is Screen.HomeScreen -> when (val source: ScreenToOpen = launchData.screen) {
                    is ScreenToOpen.Chat -> dispatch(ChatAction.OpenChatFromNotification(source.orderId))
                    is ScreenToOpen.Order -> Unit
                }
                else -> Unit
            }
            launchData is IntentTarget.DeepLink -> when (state.currentScreenState) {
                is Screen.HomeScreen -> DeeplinkRouter.handleDeeplink(launchData.link, state)
                else -> Unit
            }
        }
        // Returns true even when nothing was dispatched, so every launch intent counts as
        // relevant.
        return true
    }
}
