/*
 * Changed actions store their code uppercased in the redeem state; every other action returns the
 * state unchanged.
 */
package unnamed

object PromocodeUppercaseReducer : ActionReducer<PromoCodeAction, Action4.RedeemPromoCode> {
    override fun reduce(action: PromoCodeAction, state: Action4.RedeemPromoCode) = when (action) {
        is PromoCodeAction.Changed -> state.copy(code = action.code.uppercase())
        else -> state
    }
}
