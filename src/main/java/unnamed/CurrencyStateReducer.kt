package unnamed

// Written from its callers: ActionReducer7 (reduces Action4.Gratuity with GratuityAction).
object CurrencyStateReducer : ActionReducer<GratuityAction, Action4.Gratuity> {
    /** AmountChanged stores the typed amount; the limit and currency stay as opened. */
    override fun reduce(action: GratuityAction, state: Action4.Gratuity): Action4.Gratuity = when (action) {
        is GratuityAction.AmountChanged -> state.copy(amount = action.amount)
    }
}
