package unnamed

import com.ixratia.wheely.R

// The rest of ProfileActionHandler (the first commit's lines, moved out of src/main/java/unnamed/ProfileActionHandler.kt
// so that the handler builds without them): the promo code branches, UpdatePhone, PhoneChangeRequest, the
// userpic preload and RideDetailsAction.HistoryRideDetails (the sheet's PromoCodeAction.RedeemPromoCode and
// applyInvitation are in, with ApplyInvitationCallback and ShowProgressAction written in ProfileActionHandlerParts.kt).
// Each part goes back into ProfileActionHandler where its comment says once the lost names it waits on compile. The mends found so far stand in the lines: currentUser ->
// getOrderUser, processAction -> isRelevant, ParsedPromocode -> PaymentEntryPoint, applyPromocode -> redeemPromocode,
// ActionFactory.createDefaultOptions -> getDefaultOptions. (The favourites' reloads, edits and delete and DeleteCard are in.)

/** Back into onStoreAttached, after `dispatch(ActionFactory.getDefaultOptions())`. */
internal fun ProfileActionHandler.pendingOnStoreAttached() {
    // Waits on dispatchDeferred (ReduxComponent has none) and AccountAction.TryRedeemUserPendingPromocode.
    dispatchDeferred(AccountAction.TryRedeemUserPendingPromocode)
}

/** Back into isRelevant's `when (action)`, each branch in the place its comment gives (the first commit's order). */
internal fun ProfileActionHandler.pendingIsRelevant(action: Action, state: AppState): Boolean {
    when (action) {
        // First in the when. Waits on AccountAction.RedeemCode (applyInvitation is the handler's private member).
        is AccountAction.RedeemCode -> {
            applyInvitation(action.code, action.paymentKind, false)
        }
        // Waits on AccountAction.TryRedeemUserPendingPromocode (applyInvitation is the handler's private member).
        is AccountAction.TryRedeemUserPendingPromocode -> {
            val pendingPromocode = state.entryState()?.pendingPromocode
            if (pendingPromocode != null) {
                when (pendingPromocode) {
                    is PaymentEntryPoint.FromDeeplink -> {
                        val storedPromocode = state.getOrderUser()?.pending_promocode
                        val promocode = pendingPromocode.code
                        // Requests apply only when the user already holds a different
                        // non-empty code. Stored "A" with deeplink "B" gives true; stored
                        // null, "" or "B" gives false.
                        val requestApply = !storedPromocode.isNullOrEmpty() && storedPromocode != promocode
                        applyInvitation(promocode, PaymentKind.Membership, requestApply)
                    }
                    // Applies the code already stored on the user. Nothing is sent when that
                    // code is null.
                    PaymentEntryPoint.FromUser -> {
                        val pending_promocode = state.getOrderUser()?.pending_promocode
                        if (pending_promocode != null) {
                            applyInvitation(pending_promocode, PaymentKind.PendingPromocode(), false)
                        }
                    }
                }
            }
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
        // The end of the ProfileAction.Fetched branch, after membershipLevel, before the favourites' reload.
        is ProfileAction.Fetched -> {
            val extendedUser = action.extendedUser
            // Waits on the userpic's URL resolution (resolveUrl), UserpicTransformation and UserpicTarget; ImageLoad
            // has maxSize and fetch().
            // The userpic is loaded only when a loader was supplied; the URL may be null.
            if (pictureLoader != null) {
                val url = extendedUser
                    .user
                    .photo_url
                    ?.resolveUrl()
                pictureLoader.load(null, url).apply {
                    centerCrop = true
                    val size = dimen(pictureLoader.context, R.dimen.menu_userpic_size)
                    targetSize = SizePair(size, size)
                    transformation = UserpicTransformation()
                    submit(UserpicTarget)
                }
            }
        }
        // Waits on RideDetailsAction.HistoryRideDetails (the build's RideDetailsAction has none; nothing sends it).
        is RideDetailsAction.HistoryRideDetails -> {
            dispatch(ActionFactory.getDefaultOptions())
        }
    }
    return false
}
