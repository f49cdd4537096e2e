package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError

/**
 * The start's user fetch (StartupReducer's AccountAction.FetchUser, on the store App attaches both to): the result
 * goes back to StartupReducer as AuthActions.Completed, a failure as AuthActions.Failed.
 */
class UserInteractionReducer(
    private val userInteractor: ActionCallbacks,
) : ReduxComponent<AccountAction.FetchUser, AppState>() {

    /**
     * Returns true for every FetchUser action; state is never read here.
     */
    override fun isRelevant(action: AccountAction.FetchUser, state: AppState): Boolean {
        // The first commit's SwitchFunction2 case 15, inline. Its result events (UserFetchEvent.Loaded/Failed) are
        // StartupReducer's AuthActions; the failure's message is the API error's text. Only the start's fetch
        // (StartupReducer's FetchUser(true)) is answered so: App keeps this reducer on its store past the start, and the
        // other senders' fetches (false: ProfileActionHandler's as it attaches, the payment sheets') are
        // ProfileActionHandler's, which answers them itself; their failure here had sent the onboarding back to its intro.
        if (action.linearBackoff) userInteractor.fetchUser({ result: kotlin.Result<ExtendedUser> ->
            onReceive(
                when (val error = result.exceptionOrNull()) {
                    null -> AuthActions.Completed(result.getOrThrow())
                    else -> AuthActions.Failed(error.toError().toString())
                },
            )
        }, true)
        return true
    }

}
