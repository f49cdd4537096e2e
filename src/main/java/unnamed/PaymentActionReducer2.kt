/*
 * Reacts to onboarding and payment actions in a redux-style store by launching loads and
 * dispatching follow-up actions, and returns whether it handled the action. An added card is
 * tracked in analytics, saved as the preferred payment method, appended to the user's methods and
 * used to load the payment state. An e-mail success with no next screen also loads it. Loaded
 * variations dispatch CloseOnboarding, which in turn dispatches an order preload for the current
 * user. The injected scope runs the loads and also serves as this component's coroutine context.
 */
package unnamed

import com.ixratia.app.obj.User2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentActionReducer2(
    @JvmField val selectedCountryProvider: CountriesStoreHolder,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val preferences: AppPreferences,
    @JvmField val passengerV1Api: ApiService,
    @JvmField val googlePayService: GooglePayService
) : ReduxComponent<Action2, State3>(), CoroutineScope {
    override fun isRelevant(action: Action2, state: State3): Boolean {
        // These casts are unchecked assumptions; an action or state of another type throws
        // ClassCastException.
        val on = action as TimeSlotAction
        val paymentsState = state as AppState
        var flag = true

        when (on) {
            is OnboardingState.Attached -> {
                launch(block = OnAttachedTask(this, null))
                return true
            }

            is AuthScreenEvent.SendUserEmailSuccess -> {
                // When the next screen is to be opened, nothing loads and the action counts as not
                // handled.
                if (on.openNextScreen) {
                    return false
                }

                val user = on.extendedUser.user
                val id = on.extendedUser.preferredPaymentMethodId
                // The preferred method id comes from the action and may be null.
                coroutineScope.launch { loadPaymentState(user, id) }
                return true
            }

            is OnboardingState.AddCardSuccess -> {
                // Before filtering and mapping, the only parameter is type with a null value.
                val params = mapParams(filterParams(sequenceOf<Pair<String, Any?>>(Pair("type", null)))).toMap()
                val targets = listOf(AnalyticsTarget.BRAZE, AnalyticsTarget.SNOWPLOW)
                val event = AnalyticsEvent("Onboarding - Payments - Success", params, targets)
                Analytics.scope.launch { Analytics.track(event) }
                Analytics.log(OnboardingEvents.PAYMENTS_SUCCESS)

                // Without a user in the state, the card is still tracked but neither saved nor
                // loaded, and the action still counts as handled.
                val extendedUser = PaymentsSelectors.findUserState(paymentsState)?.extendedUser ?: return true
                val user = extendedUser.user ?: return true

                val paymentMethod = on.paymentMethod
                // The preference is stored synchronously, before the load is launched.
                this.preferences.preferredPaymentMethodId = paymentMethod.id

                // A null payment_methods counts as empty, so a user with none ends up with a
                // one-element list holding the new card. copy leaves the stored user object
                // untouched.
                val copy = user.copy(
                    payment_methods = (user.payment_methods ?: emptyList()) + paymentMethod
                )

                coroutineScope.launch { loadPaymentState(copy, paymentMethod.id) }
                return true
            }

            // GUESS (no first-commit file reduces it or sends CloseOnboarding): the payment state and variations that
            // AddCardSuccess (or the e-mail step's success without a next screen) loads are the onboarding's last step.
            is PaymentStatusAction.VariationsLoaded -> {
                dispatch(OnboardingState.CloseOnboarding)
                return true
            }

            is OnboardingState.CloseOnboarding -> {
                val extendedUser = PaymentsSelectors.findUserState(paymentsState)?.extendedUser
                // With no user, nothing is preloaded, but the action still counts as handled.
                if (extendedUser == null) {
                    return true
                }

                val userState = PaymentHolder(extendedUser.user, extendedUser.preferredPaymentMethodId)

                dispatch(OrdersPreloadState.Preload(userState))
                return true
            }

            else -> flag = false
        }
        // False only for actions that reached the else branch.
        return flag
    }

    /**
     * The first commit's UpdateUserTask(callback, reducer) is CreatePaymentStateCoroutine; its
     * callback PendingUserUpdate(reducer, user, id) is ResultHandler4 case 1 (a class whose other
     * cases serve delivery and order sharing), inline: the loaded payment state is dispatched with
     * the user and the preferred payment method.
     */
    private suspend fun loadPaymentState(user: User2, preferredPaymentMethodId: String?) {
        // The callback captures user and preferredPaymentMethodId as passed in, such as the copied
        // user with the new card, so StateChanged carries those values rather than whatever the
        // state holds later.
        CreatePaymentStateCoroutine({ paymentState: PaymentState ->
            dispatch(PaymentStatusAction.StateChanged(PaymentHolder(user, preferredPaymentMethodId), paymentState))
        }, this).createPaymentState()
    }

    /**
     * Delegating to the injected scope means launch calls on this component, as in the Attached
     * branch, share that scope's job and dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = this.coroutineScope.coroutineContext
}
