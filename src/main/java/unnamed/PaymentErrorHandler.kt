/*
 * Redux component that reacts to order-confirmation errors for one ride context by dispatching
 * follow-up actions; isRelevant always returns false. Payment and debt errors are parked in
 * pendingError while a user fetch runs. The later Fetched or FetchFailed action turns them into a
 * debt sheet or an error result and clears the field. A wrong-pickup-time error instead shows an
 * alert whose button carries a ConfirmEarlyPickup action, which this same instance executes when
 * it comes back through isRelevant.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

class PaymentErrorHandler(
    val context: BaseActivity,
    val rideContext: RideContext,
) : ReduxComponent<Action, State>() {

    /**
     * Non-null only between a payment or debt error and the profile fetch outcome; a second such
     * error before the outcome replaces the first.
     */
    var pendingError: PendingPaymentError? = null

    /**
     * These codes are matched with error.contains in the order of the when below, so an error
     * matching several takes the first branch.
     */
    val invalidPaymentCode = "invalid_payment"
    val invalidDefaultPaymentCode = "invalid_default_payment"
    val accountDebtErrorCode = "accept_debt_error"
    val wrongPickupAtCode = "wrong_pickup_at"
    val internal3dsRequiredCode = "internal_3ds_required"

    override fun isRelevant(action: Action, state: State): Boolean {
        // These casts throw ClassCastException if the store passes other types.
        action as ActionMarker
        state as AppState

        val context = rideContext

        when (action) {
            is OrderFlowEvent.OrderConfirmError -> {
                // Errors for another ride context are ignored.
                if (action.context != context) return false

                val error = action.error

                // Server and client errors also re-dispatch the order, on top of the specific
                // handling below.
                if (error.isServerError || error.isClientError) {
                    dispatch(OrderDispatch.DispatchOrder(context))
                }

                // Whether an active order exists decides if generic errors are shown to the user.
                val hasOrder = state.activeOrder(context) != null

                when {
                    error.contains(invalidPaymentCode) || error.contains(invalidDefaultPaymentCode) -> {
                        pendingError = PendingPaymentError.Failed(error)
                        dispatch(AccountAction.FetchUser(false))
                        dispatch(PaymentOptions.createDefaultOptions(PaymentOptions.DEFAULT))
                    }
                    error.contains(accountDebtErrorCode) -> {
                        pendingError = PendingPaymentError.Debt(error)
                        dispatch(AccountAction.FetchUser(false))
                        dispatch(PaymentOptions.createDefaultOptions(PaymentOptions.DEFAULT))
                    }
                    error.contains(wrongPickupAtCode) -> {
                        val structError = error as? WheelyApiError.Struct
                        // checkNotNull throws IllegalStateException when there is no active ride
                        // state for this context.
                        val order = checkNotNull(state.getRideStateAsActive(context))
                        // An unparsable new_pickup_at is treated like a missing one instead of
                        // being thrown.
                        val newPickupAt = structError?.struct?.new_pickup_at?.let {
                            try {
                                Instant.parse(it)
                            } catch (e: DateTimeParseException) {
                                null
                            }
                        }
                        val utcOffsetSeconds = structError?.struct?.utc_offset
                        val dispatched = if (newPickupAt != null && utcOffsetSeconds != null) {
                            // Converts the instant to wall time at the server's offset; 10800
                            // seconds turns 12:00 UTC into 15:00, and offsets beyond ±64800
                            // seconds make ofTotalSeconds throw DateTimeException.
                            val localPlannedPickup = LocalDateTime.ofInstant(newPickupAt, ZoneOffset.ofTotalSeconds(utcOffsetSeconds.toInt()))
                            dispatch(activityRequest(
                                Message3(title = MessageText.Resource(R.string.confirmation_error_early_pickup_title)),
                                DialogButton(titleRes = R.string.button_ok, action = ConfirmEarlyPickup(this, state, order, localPlannedPickup)),
                            ))
                            true
                        } else {
                            false
                        }

                        // Without the alert, the raw error is shown only when there is no active
                        // order.
                        if (!dispatched && !hasOrder) {
                            dispatch(errorResult(error))
                        }
                    }
                    error.contains(internal3dsRequiredCode) -> {
                        // 3DS verification is requested for the action's payment method, with a
                        // CheckOrder action for this context as its source.
                        val source = ScreenAction4.CheckOrder(context, null)

                        dispatch(UiAction.VerifyPaymentMethod(
                            action.paymentMethodId,
                            source,
                        ))
                    }
                    // Any other error is shown only when no active order exists.
                    !hasOrder -> {
                        dispatch(errorResult(error))
                    }
                }

                return false
            }
            // The early-pickup alert's button sends its ConfirmEarlyPickup (the first commit ran it as a lambda): the
            // handler that built the alert runs it.
            is ConfirmEarlyPickup -> {
                // Identity, not equality, is compared, so another instance with equal state still
                // ignores this confirmation.
                if (action.handler === this) action.confirm()
                return false
            }
            is OrderFlowEvent.OrderRetryWith3DS -> {
                if (action.error.isServerError || action.error.isClientError) {
                    dispatch(OrderDispatch.DispatchOrder(context))
                }

                return false
            }
            is ProfileAction.Fetched -> {
                // Profile results are ignored unless a payment error is waiting.
                val currentPendingError = pendingError ?: return false
                val user = action.extendedUser.user
                val nextAction: Action = when (currentPendingError) {
                    is PendingPaymentError.Debt -> {
                        // A debt error leads to the pay-debt sheet only if the refreshed user
                        // still has debt; otherwise the original error is shown.
                        if (user.hasDebt()) {
                            MainScreenAction.PayDebtSheet(
                                ScreenAction4.CheckOrder(context, null),
                                context,
                            )
                        } else {
                            errorResult(currentPendingError.value)
                        }
                    }
                    is PendingPaymentError.Failed -> {
                        errorResult(currentPendingError.value)
                    }
                }

                dispatch(nextAction)
                // Cleared after dispatch so each pending error is resolved at most once.
                pendingError = null
                return false
            }
            is ProfileAction.FetchFailed -> {
                val currentPendingError = pendingError ?: return false
                // If the profile fetch fails, the stored error is shown unchanged.
                dispatch(errorResult(currentPendingError.value))
                pendingError = null
                return false
            }
        }
        // Other actions pass through with no effect.
        return false
    }
}
