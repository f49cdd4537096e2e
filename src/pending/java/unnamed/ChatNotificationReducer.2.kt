package unnamed

// The rest of ChatNotificationReducer (in src/main): its message-toast branches. Waits: ToastAction.ShowMessage,
// MessageAction and MessageToast are in no file, and nothing sends a message toast as a store action (the app's toasts
// go as ShowToastEvent on the event bus).

class ChatNotificationReducer(private val activity: MainActivity) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(
        event: Action2,
        state: State3
    ): Boolean {
        event as EventMarker2
        state as AppState
        return when (event) {
            is ToastAction.ShowMessage -> {
                activity.enqueueToast(MessageToast(event.message, event.duration))
                return false
            }

            is MessageAction -> {
                activity.enqueueToast(MessageToast(event.message, null))
                return false
            }

            else -> return false
        }
    }
}
