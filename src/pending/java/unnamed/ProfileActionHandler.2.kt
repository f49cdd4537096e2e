package unnamed

// The rest of ProfileActionHandler (the first commit's lines, moved out of src/main/java/unnamed/ProfileActionHandler.kt
// so that the handler builds without them): RedeemCode, AccountAction.RedeemPromoCode, UpdatePhone, PhoneChangeRequest
// and RideDetailsAction.HistoryRideDetails. Nothing in the build sends any of them (UpdatePhone and PhoneChangeRequest
// come from the PIN step's pending PhoneInputReducer2, as PhoneRequest.*: by its reading ConfirmPhoneAction is the
// number step's NextAction (EditorActionListener sends it, nothing takes it), PhoneInputState the phone change's
// LoginState.PhoneInput (zone, localPhoneNumber: its getOrderBookingState), PhoneRequest.* these AccountAction cases;
// it also needs ReducerAction, CoroutineLauncher, PhoneChangeAction, PhoneCodes and the stand-in's PIN and phone requests). (In: the sheet's PromoCodeAction.RedeemPromoCode
// and applyInvitation, the pending code redeem on attach with TryRedeemUserPendingPromocode and dispatchDeferred, and the
// userpic preload.) Each part goes back into ProfileActionHandler where its comment says once the lost names it waits on compile. The mends found so far stand in the lines: currentUser ->
// getOrderUser, processAction -> isRelevant, ParsedPromocode -> PaymentEntryPoint, applyPromocode -> redeemPromocode,
// ActionFactory.createDefaultOptions -> getDefaultOptions. (The favourites' reloads, edits and delete and DeleteCard are in.)

/** Back into isRelevant's `when (action)`, each branch in the place its comment gives (the first commit's order). */
internal fun ProfileActionHandler.pendingIsRelevant(action: Action, state: AppState): Boolean {
    when (action) {
        // First in the when. Waits on AccountAction.RedeemCode (applyInvitation is the handler's private member).
        is AccountAction.RedeemCode -> {
            applyInvitation(action.code, action.paymentKind, false)
        }
        // Waits on AccountAction.RedeemPromoCode (its token) and the result's asUiText.
        is AccountAction.RedeemPromoCode -> {
            val token = action.token
            userInteractor.redeemPromocode(action.code) { result ->
                token.dispatch(result.asUiText())
            }
        }
        // After UpdateCardOwnership. Waits on AccountAction.UpdatePhone and updatePhone's callback (the first
        // commit's SubmitHandler).
        is AccountAction.UpdatePhone -> {
            userInteractor.updatePhone(action.phone, action.code) { dispatch(it) }
        }
        // After DeleteUser. Waits on AccountAction.PhoneChangeRequest and requestPhoneChange's callback (the first
        // commit's LoadedData).
        is AccountAction.PhoneChangeRequest -> {
            val action = action
            val resend = action.resend
            // `resend` is read before the request, and a resend's result is never dispatched.
            userInteractor.requestPhoneChange(action.newPhone) { if (!resend) dispatch(it) }
        }
        // Waits on RideDetailsAction.HistoryRideDetails (the build's RideDetailsAction has none; nothing sends it).
        is RideDetailsAction.HistoryRideDetails -> {
            dispatch(ActionFactory.getDefaultOptions())
        }
    }
    return false
}
