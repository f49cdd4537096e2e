package unnamed

object ActionReducer3 : Reducer<Action, Screen, AppState> {

    /**
     * Only the onboarding start changes the screen; every other action returns the state
     * unchanged.
     */
    override fun reduce(action: Action, state: Screen, appState: AppState): Screen {

        return when (action) {
            is SplashScreenEvent.StartOnboarding -> {
                // Starts with an empty phone number, on the intro step, with no country chosen.
                Screen.PhoneScreen(
                    phoneNumber = "",
                    subState = OnboardingState2.Intro,
                    country = null
                )
            }
            else -> state
        }

    }


}
