package unnamed

internal class CheckPreferencesEffect : ReduxComponent<HomeAction, AppState>() {
    override fun isRelevant(action: HomeAction, state: AppState): Boolean {
        val orderDetails = state.orderDetails()

        // The flag is true only when an order exists and its personal popup is non-null.
        onReceive(UiAction.ChangeUserPhoto(hasPersonalPopupValue = orderDetails?.personalPopup() != null))
        return true
    }
}
