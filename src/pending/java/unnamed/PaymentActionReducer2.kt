package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentActionReducer2(
    @JvmField val selectedCountryProvider: CountriesStoreHolder,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val preferences: AppPreferences,
    @JvmField val passengerV1Api: ApiService,
    @JvmField val googlePayService: MapInsetsProvider
) : ReduxComponent<Action2, State3>(), CoroutineScope {
    /**
     * Returns true for the four handled action types, false for others. Non-matching action or
     * state types throw on the casts.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean {
        val on = action as TimeSlotAction
        val paymentsState = state as PaymentsState
        var flag = true

        when (on) {
            is OnboardingState.Attached -> {
                // Launched in this reducer's own context, which is coroutineScope's context.
                launch(block = OnAttachedTask(this, null))
                return true
            }

            is AuthScreenEvent.SendUserEmailSuccess -> {
                // An already-handled success returns false and launches no update.
                if (on.isHandled) {
                    return false
                }

                val user = on.extendedUser.user
                val id = on.extendedUser.preferredPaymentMethodId
                coroutineScope.launch(block = UpdateUserTask(null, PendingUserUpdate(this, user, id, 1), this))
                return true
            }

            is OnboardingState.AddCardSuccess -> {
                val params = AnalyticsParamFilter.apply(AnalyticsParams.fromList(listOf(Pair("type", null)))).toMap()
                val targets = listOf(AnalyticsTarget.BRAZE, AnalyticsTarget.SNOWPLOW)
                val event = AnalyticsEvent("Onboarding - Payments - Success", params, targets)
                Analytics.scope.launch(block = TrackEventTask(event, null))
                Analytics.log(OnboardingEvents.PAYMENTS_SUCCESS)

                // With no user state or user, analytics are still sent and true returned, but
                // preferences and the user stay unchanged.
                val extendedUser = PaymentsSelectors.findUserState(paymentsState)?.extendedUser ?: return true
                val user = extendedUser.user ?: return true

                val paymentMethod = on.paymentMethod
                // The preferred id is saved before the user update is launched.
                this.preferences.preferredPaymentMethodId = paymentMethod.id

                // The new method is appended last; a null list counts as empty.
                val copy = user.copy(
                    payment_methods = (user.payment_methods ?: emptyList()) + paymentMethod
                )

                coroutineScope.launch(block = UpdateUserTask(null, PendingUserUpdate(this, copy, paymentMethod.id, 1), this))
                return true
            }

            is OnboardingState.CloseOnboarding -> {
                // Without an extended user, nothing is dispatched but the action still counts as
                // handled.
                val extendedUser = PaymentsSelectors.findUserState(paymentsState)?.extendedUser
                if (extendedUser == null) {
                    return true
                }

                val onboardingState = OnboardingState2(
                    extendedUser.user,
                    extendedUser.preferredPaymentMethodId,
                    null,
                    124
                )

                dispatch(NavigationAction.Preload(onboardingState))
                return true
            }

            else -> flag = false
        }
        return flag
    }

    override val coroutineContext: CoroutineContext
        get() = this.coroutineScope.coroutineContext
}
