package unnamed

class ProfileUpdateMiddleware : ReduxComponent<ProfileFormAction.Submit, AppState>() {
    public override fun isRelevant(action: ProfileFormAction.Submit, state: AppState): Boolean {
        val profileMainState = state.getOrderMainState()
        // Without profile state, nothing is validated or sent.
        if(profileMainState != null) {
            val firstName = profileMainState.firstName.trim()
            val lastName = profileMainState.lastName.trim()
            val email = profileMainState.email
            // Both checks run on their own, so the first-name and email errors can show together.
            if(firstName.isBlank()) {
                dispatch(ProfileFormAction.ShowErrorInFirstName)
            }
            if(email.isBlank()) {
                dispatch(ProfileFormAction.ShowErrorInEmail)
            }
            if(!email.isBlank() && !firstName.isBlank()) {
                val changes = ArrayList<ProfileEvent.ProfileChanges.Field>()
                // Changes are found by comparing the untrimmed names with the saved ones, while
                // the request carries the trimmed names.
                if(profileMainState.firstName != profileMainState.savedFirstName) changes.add(ProfileEvent.ProfileChanges.Field.FIRST_NAME)
                if(profileMainState.lastName != profileMainState.savedLastName) changes.add(ProfileEvent.ProfileChanges.Field.LAST_NAME)
                if(email != profileMainState.savedEmail) changes.add(ProfileEvent.ProfileChanges.Field.EMAIL)
                dispatch(ProfileActions.actionOf(ProfileEvent.ProfileChanges(changes), ProfileRequest(firstName, lastName, profileMainState.email)))
            }
        }
        // Always false, so Submit still reaches the reducer after validation.
        return false
    }
}
