package unnamed

// Written from its callers: CardAddOptionsView (builds it with the payment service and the feature
// descriptor it resolves, registers it on the sheet's store between start and stop), the sheet's
// actions (CardAddOptionsAction: its two cells, its close and its terms link), ClickHandler case 1
// (a card option's tap dispatches the chosen option's action, then UiAction.CloseBottomSheet),
// ActionReducer5 (the Google Pay outcomes it hands to the sheet's store as GooglePayEvent) and
// GooglePayTokenCoroutine (a card added through Google Pay asks for a zero estimate in GBP through
// the checkout gateway). No file of the first commit holds it.

/**
 * What the add-card options sheet's taps do. The ordinary card hands over to the add-card action the
 * sheet was opened with (Action4.ChooseCard.onCardChosen) and closes the sheet; Google Pay asks
 * Google Pay for the card while the sheet shows its loading; the close closes the sheet and the terms
 * link opens its page.
 */
internal class CardAddOptionsMiddleware(
    private val paymentService: GooglePayController,
    private val descriptor: CardAddOptionsFeatureDescriptor,
) : ReduxComponent<Action, CardAddOptionsState>() {

    override fun isRelevant(action: Action, state: CardAddOptionsState): Boolean {
        when (action) {
            is CardAddOptionsAction.SelectPaymentMethodType -> when (action.type) {
                CardAddOptionsAction.PaymentMethodType.card -> {
                    dispatch(descriptor.chooseCard.onCardChosen.invoke() as Action)
                    dispatch(UiAction.CloseBottomSheet)
                }
                CardAddOptionsAction.PaymentMethodType.googlePay -> {
                    dispatch(LoadingState.ShowLoading(true))
                    paymentService.requestPayment(GooglePayParams("0.0", "GBP", TokenizationProvider.CHECKOUTV2)) {
                        dispatch(LoadingState.ShowLoading(false))
                    }
                }
            }
            CardAddOptionsAction.Dismiss -> dispatch(UiAction.CloseBottomSheet)
            is CardAddOptionsAction.OpenLink -> dispatch(DeepLinkAction.OpenUrl(action.url))
            // Google Pay's answer, through ActionReducer5. A cancelled or failed sheet ends the loading; the
            // confirmed card's tokenization and its POST payment_methods (CheckoutGooglePayHandler, whose
            // result reaches onGooglePayCardAdded) wait in pending, so a confirmed one ends it too.
            is GooglePayEvent.GooglePaySuccess, GooglePayEvent.GooglePayFailure, GooglePayEvent.GooglePayCancelled ->
                dispatch(LoadingState.ShowLoading(false))
            else -> return false
        }
        return true
    }
}

/**
 * What the add-card options sheet was opened with (its feature's descriptor, which the sheet's scope
 * holds): the app's sheet state Action4.ChooseCard, whose onCardChosen gives the ordinary add-card
 * action and whose onGooglePayCardAdded the action for a card added through Google Pay. Written from
 * its callers: CardAddOptionsView, CardAddOptionsMiddleware and MultiFunction case 2 (which wraps the
 * ChooseCard in ChooseCardMsgHandler and ChooseCardMsgHandlerMiddleware, both in no file, and binds it
 * in the sheet's scope).
 */
class CardAddOptionsFeatureDescriptor(val chooseCard: Action4.ChooseCard)
