package unnamed

object ActionReducer3 : Reducer<Action, Screen, AppState> {

    /**
     * The onboarding start changes the screen, and the intro's two exits move the phone screen to
     * its next step; every other action returns the state unchanged.
     */
    override fun reduce(action: Action, state: Screen, appState: AppState): Screen {
        // A back press while the ride's chat is open goes to the chat first (ActionReducer8).
        if (action is EmptyContextHolder && state is Screen.HomeScreen && state.homeChatState != null) {
            return state.copy(homeChatState = HomeChatReducer.reduceChat(action, state.homeChatState))
        }

        return when (action) {
            is SplashScreenEvent.StartOnboarding -> {
                // Starts with an empty phone number, on the intro step, with no country chosen.
                Screen.PhoneScreen(
                    phoneNumber = "",
                    subState = OnboardingState2.Intro,
                    country = null
                )
            }
            // The intro's button (PermissionScreen, ClickDispatcher3 case 4) asks for the
            // notification permission on API 33+, else goes straight to the phone entry.
            is AuthScreenEvent.ShowIdentification ->
                (state as? Screen.PhoneScreen)?.copy(subState = OnboardingState2.Identification()) ?: state
            is AuthScreenEvent.ShowPermissionsRequest ->
                (state as? Screen.PhoneScreen)?.copy(subState = OnboardingState2.PermissionRequest()) ?: state
            // The user-name step's own events (UserNameView, UpdateUserNameEffect).
            is UserNameEvent -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.UserName)?.let { step ->
                    phoneScreen.copy(subState = UserNameReducer.reduce(action, step))
                }
            } ?: state
            // The code step (VerificationStepReducer): entering it from identification, its own
            // events, and leaving it once the phone is verified.
            is AuthScreenEvent.SignInToken, is AuthScreenEvent.SessionPhoneEvent, is AuthScreenEvent.VerificationSuccess ->
                (state as? Screen.PhoneScreen)?.let { VerificationStepReducer.enter(action as AuthScreenEvent, it) } ?: state
            is SmsConsentAction, is PinCodeState -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.Verification)?.let { step ->
                    phoneScreen.copy(subState = VerificationStepReducer.reduce(action, step))
                }
            } ?: state
            // The ride's chat (ActionReducer8's chat branches): opening and closing it, and a back press while it is open
            // goes to it first (above); the chat's connection and channels reduce with ChatStateReducer.
            is HomeEvent.OpenChat, HomeEvent.CloseChat -> (state as? Screen.HomeScreen)?.let { home ->
                home.copy(homeChatState = HomeChatReducer.reduceChat(action, home.homeChatState))
            } ?: state
            is ChatStateEvent, is ChatEvent -> (state as? Screen.HomeScreen)?.let { home ->
                ReducerTracer.instance.trace(action, ChatStateReducer)
                home.copy(chatState = ChatStateReducer.reduce(action, home.chatState))
            } ?: state
            // The home screen's modal (payment, history, membership, cancellation reasons...) opens, closes and
            // changes with ConversationReducer: the first commit's home screen reducer (ActionReducer8, pending)
            // hands it these actions (its ModalAction); the History modal's ride details (HistoryReducer, a tap on a
            // ride opens them) are reached through it. As there, the side menu takes the same action
            // (StateReducer6): opening a modal from the menu closes it.
            is ContinuationHelper -> (state as? Screen.HomeScreen)?.let { home ->
                home.copy(
                    sideMenuState = if (action is Action2) {
                        ReducerTracer.instance.trace(action, StateReducer6)
                        StateReducer6.reduceState(action, home.sideMenuState)
                    } else home.sideMenuState,
                    modalState = run {
                        ReducerTracer.instance.trace(action, ConversationReducer)
                        ConversationReducer.reduce(action, home.modalState, appState)
                    },
                )
            } ?: state
            // The history list's pages (OrderHistoryPageMiddleware loads them) reach the open History modal's list.
            is OrderHistoryState2 -> (state as? Screen.HomeScreen)?.let { home ->
                (home.modalState as? ScreenState5.History)?.let { history ->
                    home.copy(modalState = history.copy(itemsState = OrderHistoryItemsReducer.reduce(action, history.itemsState, appState)))
                }
            } ?: state
            // A request that answers with the user (an ExtendedUserHolder: the user fetched or changed, a debt
            // paid off, a card added) replaces the home screen's user; the picked payment method stays. The
            // home screen's user reducer is lost; written from ProfileActionHandler's results.
            is ExtendedUserHolder -> (state as? Screen.HomeScreen)?.let { home ->
                home.copy(userState = home.userState.copy(user = action.extendedUser.user))
            } ?: state
            // The catalog of the home screen's ride: its route points, content and modal (the first commit's ride state
            // reducer, RideStateReducer, in no file, reduces it with RideCatalogReducer2).
            is ScreenContract -> (state as? Screen.HomeScreen)?.reduceRideCatalog(action, appState) ?: state
            else -> state
        }

    }


}
