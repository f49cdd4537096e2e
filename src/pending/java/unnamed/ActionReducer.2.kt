package unnamed

object ActionReducer : Reducer<ProfileAction, BottomSheetState.EmailForCorporateReceipts> {
    override fun reduce(
        action: ProfileAction,
        state: BottomSheetState.EmailForCorporateReceipts
    ): BottomSheetState.EmailForCorporateReceipts {
        // Only email input and done-button actions change the state; any other action returns the
        // given state unchanged.
        var newState = state
        if (action is EditProfileAction.EmailInputChanged) {
            newState = newState.copy(
                email = action.email
            )
        } else if (action is EditProfileAction.SetDoneButtonEnabled) {
            newState = newState.copy(
                isEnabled = action.isEnabled
            )
        }

        return newState
    }
}
