package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * Actions on the passenger's account. Those the profile analytics track are ScreenSpec, the marker
 * AnalyticsMiddleware tells the profile's actions by (as MainScreenAction.OpenProfile is).
 */
sealed class AccountAction : Action2 {
    /** Fetches the signed-in user again; linearBackoff retries a failed fetch with linear backoff. */
    data class FetchUser(val linearBackoff: Boolean) : AccountAction()

    /** Marks a card "personal" or "corporate" (written from its callers: CardDetailsScreen's type cells). */
    data class UpdateCardOwnership(val paymentMethodId: String, val ownershipType: String) : AccountAction()

    /** Signs the passenger out; byUser tells a logout the passenger asked for from a forced one. */
    data class Logout(val byUser: Boolean) : AccountAction(), ScreenSpec

    /**
     * Deletes the card paymentMethodId (written from its callers: DeleteCardSheetHolder's confirm, the
     * ProfileActionHandler branch, whose result callback, paymentsEvent, no file names the type of).
     */
    data class DeleteCard(val paymentMethodId: String) : AccountAction()

    /**
     * Deletes the favourite location id (written from its callers: the delete-favourite sheet's confirm, ClickRouter2
     * case 0, and the ProfileActionHandler branch).
     */
    data class DeleteFavoriteLocation(val id: String) : AccountAction()

    /**
     * Redeems the promo code the passenger holds (the home screen's pendingPromocode: a deep link's, or the
     * user's pending_promocode). Written from its callers: ProfileActionHandler sends it once attached.
     */
    data object TryRedeemUserPendingPromocode : AccountAction()

    /** Redeems [code] for [paymentKind] (written from its reader, ProfileActionHandler, which applies it). */
    data class RedeemCode(val code: String, val paymentKind: PaymentKind) : AccountAction()

    /**
     * Redeems [code] and hands the answer's text to [token] (written from its reader, ProfileActionHandler; GUESS: the
     * text is the answer's message, see asUiText).
     */
    data class RedeemPromoCode(val code: String, val token: PromoCodeReply) : AccountAction()

    /**
     * Changes the passenger's phone to [phone], confirmed by the PIN [code] the server sent to it (the PIN step's
     * PhoneRequest.UpdatePhone; written from its callers: PhoneInputReducer2, ProfileActionHandler).
     */
    data class UpdatePhone(val phone: PhoneNumber, val code: String) : AccountAction()

    /**
     * Asks the server to send a PIN to [newPhone] for the phone change; resend asks again from the PIN step (the
     * number step's PhoneRequest.PhoneChangeRequest; written from its callers: PhoneInputReducer2, ProfileActionHandler).
     */
    data class PhoneChangeRequest(val newPhone: PhoneNumber, val resend: Boolean) : AccountAction(), ResultSource4

    /** Deletes the passenger's account (written from its callers: ProfileActionHandler, ClickActionListener3). */
    data object DeleteUser : AccountAction()

    /** The server deleted the passenger's account. */
    data object DeleteUserSucceeded : AccountAction(), ScreenSpec

    /**
     * Saves a change to the passenger's profile; context tells which setting changed (the profile
     * analytics read it). Written from its callers: ActionFactory, AnalyticsMiddleware.
     */
    data class UpdateUser(val context: UpdateContext, val user: AccountUser) : AccountAction(), ScreenSpec

    /** Turns the marketing pushes on or off (ProfileActionHandler, AnalyticsMiddleware). */
    data class UpdateMarketingPush(val enabled: Boolean) : AccountAction(), ScreenSpec

    /** Turns the marketing emails on or off (ProfileActionHandler, AnalyticsMiddleware). */
    data class UpdateMarketingEmail(val enabled: Boolean) : AccountAction(), ScreenSpec

    /**
     * Pays the debt off with the card paymentMethodId, sending the device's info for the anti-fraud
     * checks; dispatchAfterSuccess follows a paid debt. Written from its callers: GooglePayReducer,
     * ProfileActionHandler and DualResultHandler (pending).
     */
    data class PayOffDebtsWithCard(
        val paymentMethodId: String,
        val deviceInfo: DeviceInfo,
        val dispatchAfterSuccess: Action?
    ) : AccountAction()

    /**
     * Pays the debt off with a Google Pay token (tokenized by the card-checkout service), sending the
     * device's info; dispatchAfterSuccess follows a paid debt. Written from its callers:
     * GooglePayReducer, ProfileActionHandler.
     */
    data class PayOffDebtsWithGooglePay(
        val token: String,
        val deviceInfo: DeviceInfo,
        val dispatchAfterSuccess: Action?
    ) : AccountAction()

    /** The server refused to delete the passenger's account (AnalyticsMiddleware). */
    data class DeleteUserFailed(val error: WheelyApiError) : AccountAction(), ScreenSpec
}
