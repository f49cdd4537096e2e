/*
 * Computes the next optional ScreenState5 from an action and the current screen, where null means
 * no screen is shown. The when is checked top to bottom. Global navigation actions come first and
 * open or close screens whatever is showing. After them, branches keyed on the current state hand
 * matching action types to that screen's own reducer and trace each hand-off through
 * ReducerTracer. An action that no branch handles leaves the state unchanged.
 */
package unnamed

import unnamed.ScreenState5.*

internal object ConversationReducer: Reducer<ContinuationHelper, ScreenState5?, AppState>{
    override fun reduce(action: ContinuationHelper, state: ScreenState5?, environment: AppState): ScreenState5? {
        // Starting from state means a delegating branch whose action type does not match returns
        // the current screen unchanged.
        var reducerResult: Any? = state
        return when {
            // A PayDebtSheet survives the reset; any other screen, or none, becomes null.
            action == ResetStateToRoot -> {
                when(state) {
                    is ScreenState5.PayDebtSheet -> state
                    else -> null
                }
            }
            action is MainScreenAction.OpenProfile || action == AppAction.Profile -> PhotoFileState()
            action is MainScreenAction.OpenHistory -> History()
            action is MainScreenAction.OpenPayment || action == AppAction.Payments -> ScreenState5.Payment(null)
            action is MainScreenAction.OpenMembership  -> MembershipDetails(false)
            action is MainScreenAction.ShowRate -> Rate(RateState(
                    order = action.order,
                    cancellationId = action.cancellationId
            ))
            // The phone is null when getOrderUser returns null; ItemDetails still receives it.
            action == AppAction.AddCard -> {
                val phone = environment.getOrderUser()?.phone
                ScreenState5.Payment(ReceiptDestination.ItemDetails(phone))
            }
            action is OrderFlowEvent.CancelDone -> {
                val reasons = action.response.possible_cancellation_reasons
                val order = action.response.order
                when {
                    // With no reasons, or for a delivery order, the current screen stays.
                    // Otherwise reasons for order.id are shown, e.g. two reasons on a non-delivery
                    // order open CancellationReasons.
                    reasons.isNullOrEmpty() || order.isDelivery() -> state
                    else -> CancellationReasons(order.id, reasons)
                }
            }
            action is AppAction.Debts -> {
                // A missing payment state counts as no Google Pay; the phone may be null.
                GooglePaySheet(environment.getCurrentPaymentState()?.hasGooglePay() ?: false, null, environment.getOrderUser()?.phone)
            }

            action is AppAction.ShowOrdersHistory ->  History()
            action is AppAction.Membership -> MembershipDetails(false)
            action is MainScreenAction.OpenPreferences || action is AppAction.Preferences -> ScreenState5.Preferences
            // Same sheet as Debts, but it carries the dispatched action instead of null.
            action is ScreenNavigation.Dispatch -> {
                GooglePaySheet(
                    environment.getCurrentPaymentState()?.hasGooglePay() ?: false,
                    action.action,
                    environment.getOrderUser()?.phone
                )
            }
            action is MainScreenAction.PayDebtSheet -> ScreenState5.PayDebtSheet(action.doAfterSuccess)
            // The side menu's payment row of a user in debt opens the debts notice (PayDebtNotifySheet).
            action is MainScreenAction.OpenDebtsNotification -> ScreenState5.PayDebtSheet(null)
            // Because this test precedes every state branch, Back closes any screen before a
            // sub-reducer could see it.
            action is MainScreenAction.ClosePayDebtSheet || action is ScreenNavigation.Back -> null
            // This and the following delegating branches run only for actions that no earlier
            // branch matched.
            state is PhotoFileState -> {
                if (action is StateSource) {
                    ReducerTracer.instance.trace(action, ProfileScreenReducer)
                    reducerResult = ProfileScreenReducer.reduce(action, state, environment)
                }
                // Null passes this cast; a non-ScreenState5 result throws ClassCastException.
                reducerResult as ScreenState5?
            }
            state is History -> {
                if (action is SessionEvent2){
                    ReducerTracer.instance.trace(action, HistoryModalReducer)
                    reducerResult = HistoryModalReducer.reduce(action, state, environment)
                }
                reducerResult as ScreenState5?
            }
            state is ScreenState5.Payment -> {
                if (action is HandledMarker) {

                    ReducerTracer.instance.trace(action, ScreenReducer)
                    // Unlike the other delegations, this reducer takes no environment.
                    reducerResult = ScreenReducer.reduceState(action, state)
                }
                reducerResult as ScreenState5?
            }
            state is Rate -> {
                if (action is HasDetails) {

                    ReducerTracer.instance.trace(action, SearchReducer)
                    reducerResult = SearchReducer.reduce(action, state, environment)
                }
                reducerResult as ScreenState5?
            }


            // Any of these three actions dismisses the reasons list; everything else keeps it.
            state is CancellationReasons -> when {
                action is EmptyContextHolder -> null
                action is OrderAction.SendCancellationReason -> null
                action is OrderAction.CloseCancellationReasons -> null
                else -> state
            }

            state is GooglePaySheet -> {
                if (action is PaymentFlowAction){
                    ReducerTracer.instance.trace(action, CheckoutReducer)
                    reducerResult = CheckoutReducer.reduce(action, state, environment)
                }
                reducerResult as ScreenState5?
            }

            // Starting a support conversation or dialling a phone dismisses the debt sheet.
            state is PayDebtSheet -> {
                when {
                    action is SupportChatEvent.StartConversation -> null
                    action is DeepLinkAction.DialPhone -> null
                    else -> state
                }
            }
            else -> {
                // Only MembershipDetails delegates here. Preferences, or a null state, falls
                // through to the unchanged state held in reducerResult.
                if (state is MembershipDetails) {
                    if (action is RideStatusSource) {
                        ReducerTracer.instance.trace(action, VisibilityReducer)
                        reducerResult = VisibilityReducer.reduceState(action, state)
                    }
                }
                reducerResult as ScreenState5?
            }
        }
    }
}
