package unnamed

object ActionReducer3 : Reducer<Action, Screen, AppState> {

    /**
     * Only the onboarding start changes the screen; every other action returns the state
     * unchanged.
     */
    override fun reduce(action: Action, state: Screen, appState: AppState): Screen {

        return when (action) {
            is SplashScreenEvent.StartOnboarding -> {
                // Starts with an empty country code and no previous screen.
                Screen.PhoneScreen(
                    countryCode = "",
                    onPhoneEntered = PhoneEntryState.IntroState,
                    previousScreen = null
                )
            }
            else -> state
        }

    }


}
