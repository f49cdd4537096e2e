package unnamed

class UserInteractionReducer(
    private val userInteractor: ActionCallbacks,
) : ReduxComponent<AccountAction.FetchUser, AppState>() {

    /**
     * Returns true for every FetchUser action; state is never read here.
     */
    override fun isRelevant(action: AccountAction.FetchUser, state: AppState): Boolean {
        userInteractor.dispatch(switchFunction(15, this), true)
        return true
    }

}
