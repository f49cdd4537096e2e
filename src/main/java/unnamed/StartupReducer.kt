/*
 * Routes startup: on start it fetches the account when a stored user and token exist and otherwise
 * starts onboarding, and on auth completion or failure it sends eligible users to order
 * preloading.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser
import unnamed.StartupAction.Started

class StartupReducer(val tokenHolder: AuthTokenStore) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(action: Action2, state: State3): Boolean {
        action as StartupAction
        return when (action) {
            is Started -> {
                (tokenHolder.store.load(
                        ExtendedUser::class, "ExtendedUser") as ExtendedUser?)?.let { u ->
                    tokenHolder.token.takeIf { _ -> u != null }?.let {
                        dispatch(AccountAction.FetchUser(true))
                    }
                } ?: invokeReceive(SplashScreenEvent.StartOnboarding)
                // Started acts only through side effects and reports false.
                false
            }
            is AuthActions.Completed -> {
                // Completed routes with the freshly authenticated user and reports true.
                tryStartHome(action.user)
                true
            }
            is AuthActions.Failed -> {
                // After logging, the stored user serves as fallback when a token also exists; a
                // missing user or token starts onboarding.
                with(Logger.instance) {
                    log(AuthActions.Failed::class.java.simpleName, action.message)
                }
                (tokenHolder.store.load(
                        ExtendedUser::class, "ExtendedUser") as ExtendedUser?)?.let { u ->
                    tokenHolder.token.takeIf { _ -> u != null }?.let {
                        tryStartHome(u)
                    }
                } ?: invokeReceive(SplashScreenEvent.StartOnboarding)
                true
            }
            else -> {
                false
            }
        }
    }

    fun tryStartHome(user: ExtendedUser) {

        Analytics.track(SetUserIdProperty(user.user.id, false, user.user.subscriptions))
        // Ineligible users go to onboarding; eligible ones preload orders with their preferred
        // payment method id.
        val kn: Action2 = if (!UserChecks.isEligible(user.user)) {
            SplashScreenEvent.StartOnboarding
        } else OrdersPreloadState.Preload(PaymentHolder(user.user, user.preferredPaymentMethodId))
        invokeReceive(kn)
    }
}
