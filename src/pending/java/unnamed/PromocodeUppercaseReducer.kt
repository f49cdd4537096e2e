package unnamed

object PromocodeUppercaseReducer : ActionReducer<Oud2, Action4.RedeemPromoCode> {
    /**
     * Only Changed updates state, uppercasing the code; other actions return state unchanged.
     */
    override fun reduce(action: Oud2, state: Action4.RedeemPromoCode) = when (action) {
        is PromocodeActions.Changed -> state.copy(promocode = action.code.uppercase())
        else -> state
    }
}
