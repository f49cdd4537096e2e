// Joined: AppState.orderDetails -> getOrderDetails (the signed-in passenger's state), personalPopup -> the user's
// photo_url, hasPersonalPopupValue -> UiAction.ChangeUserPhoto's canDelete (the sheet's delete row shows for a photo).
// Attached nowhere: its HomeAction (the profile photo's tap) is in no file, and the HomeActions that are (GoToSite,
// PassengerPickerAction) do not open the photo sheet.
package unnamed

internal class CheckPreferencesEffect : ReduxComponent<HomeAction, AppState>() {
    override fun isRelevant(action: HomeAction, state: AppState): Boolean {
        val orderDetails = state.getOrderDetails()

        // The flag is true only when the passenger is known and has a photo.
        onReceive(UiAction.ChangeUserPhoto(canDelete = orderDetails?.user?.photo_url != null))
        return true
    }
}
