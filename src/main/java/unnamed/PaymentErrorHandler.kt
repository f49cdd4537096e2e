package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * Turns order-confirmation payment errors into follow-up actions. reduce always returns false, so
 * the action still reaches other reducers.
 */
class PaymentErrorHandler(
    val context: BaseActivity,
    val rideContext: RideContext,
) : ReduxComponent<Action, State>() {

    /**
     * Set when a user reload is requested, then consumed and cleared by the next UserLoaded or
     * PaymentFailedMarker, so each failure shows one result.
     */
    var pendingError: PendingPaymentError? = null

    val invalidPaymentCode = "invalid_payment"
    val invalidDefaultPaymentCode = "invalid_default_payment"
    val accountDebtErrorCode = "accept_debt_error"
    val wrongPickupAtCode = "wrong_pickup_at"
    val internal3dsRequiredCode = "internal_3ds_required"

    override fun isRelevant(action: Action, state: State): Boolean {
        action as ActionMarker
        state as AppState

        val context = rideContext

        when (action) {
            is OrderFlowEvent.OrderConfirmError -> {
                // Errors for a different ride context are ignored.
                if (action.context != context) return false

                val error = action.error

                // Server and client errors both re-dispatch the order for this context before the
                // error is classified.
                if (error.isServerError || error.isClientError) {
                    dispatch(OrderDispatch.DispatchOrder(context))
                }

                // When an active order exists, the generic error message below is not shown.
                val hasOrder = state.activeOrder(context) != null

                when {
                    // Payment and debt errors reload the user and reset payment options. The
                    // message waits in pendingError until the user arrives.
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
                    // The wrong_pickup_at branch (the early-pickup alert) waits in PaymentErrorHandler.2.kt; until it
                    // is back, that error takes the generic branch below.
                    error.contains(internal3dsRequiredCode) -> {
                        val source = ScreenAction4.CheckOrder(context, null)

                        dispatch(UiAction.VerifyPaymentMethod(
                            action.paymentMethodId,
                            source,
                        ))
                    }
                    !hasOrder -> {
                        dispatch(errorResult(error))
                    }
                }

                return false
            }
            is OrderFlowEvent.OrderRetryWith3DS -> {
                if (action.error.isServerError || action.error.isClientError) {
                    dispatch(OrderDispatch.DispatchOrder(context))
                }

                return false
            }
            is ProfileAction.Fetched -> {
                // UserLoaded with no pending error does nothing here.
                val currentPendingError = pendingError ?: return false
                val user = action.extendedUser.user
                val nextAction: Action = when (currentPendingError) {
                    is PendingPaymentError.Debt -> {
                        // The debt sheet opens only if the reloaded user still has debt; otherwise
                        // the original error is shown.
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
                // Cleared after dispatch so a later user reload does not show this error again.
                pendingError = null
                return false
            }
            is ProfileAction.FetchFailed -> {
                // The stored error is shown even though no user was loaded.
                val currentPendingError = pendingError ?: return false
                dispatch(errorResult(currentPendingError.value))
                pendingError = null
                return false
            }
        }
        return false
    }
}
