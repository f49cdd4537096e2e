// Written from its callers: ProfileActionHandler (the results of the card ownership and marketing consent
// requests, as the first commit's CallbackSwitch default case and LambdaDispatch case 10 dispatched them).
// The promo code redeem's progress and result (ShowProgressAction, ApplyInvitationCallback) are in no file either.
package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.RedeemCodeWithExtendedUser
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.toError

/** The user a change request answered with, or the server's refusal. */
internal fun kotlin.Result<ExtendedUser>.toUpdate(): Action =
    when (val error = exceptionOrNull()) {
        null -> ProfileAction.Updated(getOrThrow())
        else -> ProfileAction.UpdateFailed(error.toError())
    }

/**
 * The progress the promo code's redeem shows (the first commit's ShowProgressAction(ProgressBuilder(Strings2.get(..))),
 * in no file): the popup reducer (ConfirmButtonReducer) makes its transition the progress popup with [message].
 */
internal class ShowProgressAction(message: Message3) : ScreenEffectGuard(ScreenEffect.ShowProgress(message))

/**
 * The redeem request's result (the first commit's ApplyInvitationCallback, in no file; written from its caller,
 * ProfileActionHandler.applyInvitation). A redeemed code hands its user on (ProfileAction.Updated, which the home
 * screen's user follows), reports the redeem (ApiResult.PromoRedeemed: a membership code's source is the membership
 * screen), closes the redeem sheet and replaces the progress with the code's message; a refused one reports the
 * failure and shows the server's error. requestApply (the user held another code) changes nothing here: what it
 * asked of the server is lost.
 */
internal class ApplyInvitationCallback(
    private val handler: ProfileActionHandler,
    private val promocode: String,
    private val paymentKind: PaymentKind,
    private val requestApply: Boolean,
) : (kotlin.Result<RedeemCodeWithExtendedUser>) -> Unit {
    override fun invoke(result: kotlin.Result<RedeemCodeWithExtendedUser>) {
        val error = result.exceptionOrNull()
        if (error != null) {
            val apiError = error.toError()
            handler.dispatch(ApiResult.PromoRedeemFailed(apiError, promocode))
            handler.dispatch(ScreenEffectGuard(ScreenEffect.ShowApiError(apiError)))
            return
        }
        val promo = result.getOrThrow()
        val source = if (paymentKind == PaymentKind.Membership) PromocodeContext.MEMBERSHIP else null
        handler.dispatch(ProfileAction.Updated(promo.extendedUser))
        handler.dispatch(ApiResult.PromoRedeemed(promo, source, promocode))
        handler.dispatch(UiAction.CloseBottomSheet)
        handler.dispatch(ScreenEffectGuard(ScreenEffect.Success(Message3(promo.title, promo.message))))
    }
}

/** Written from its caller, AccountAction.RedeemPromoCode's branch: who is handed the redeem's answer as text. */
fun interface PromoCodeReply {
    fun dispatch(text: MessageText?)
}

/**
 * Written from its caller (AccountAction.RedeemPromoCode's branch; GUESS: no file says what text): a redeemed code's
 * message from the server (else its title), a refusal's alert message; null when there is none.
 */
fun kotlin.Result<RedeemCodeWithExtendedUser>.asUiText(): MessageText? = fold(
    { promo -> (promo.message ?: promo.title)?.let { MessageText.Plain(it) } },
    { error -> (error.toError() as? WheelyApiError.Alert)?.message?.let { MessageText.Plain(it) } },
)
