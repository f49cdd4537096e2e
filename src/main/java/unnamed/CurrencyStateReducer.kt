package unnamed

// Written from its callers: ActionReducer7 (reduces Action4.Gratuity with Action5, the gratuity sheet's actions).
object CurrencyStateReducer : ActionReducer<Action5, Action4.Gratuity> {
    /** NewAmount stores the typed amount (null when it is no number); the limit and currency stay as opened. */
    override fun reduce(action: Action5, state: Action4.Gratuity): Action4.Gratuity = when (action) {
        is Action5.NewAmount -> state.copy(amount = action.text.toLongOrNull())
        Action5.ConfirmAction -> state
    }
}
