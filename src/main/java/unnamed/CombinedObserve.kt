package unnamed

// Written from its callers: AddCardScreen (observeCombined(this, selectorA, selectorB, handler):
// "Scan button state and visibility are observed together and passed to one handler").

/**
 * Observes two slices of the holder's state as one: [observe] gets both whenever either changes
 * (by equals), on the holder's lifecycle as selectAndObserve does.
 */
fun <S : State, A : Action, T1, T2> ReduxStoreHolder<S, A>.observeCombined(
    holder: BaseViewHolder,
    first: (S) -> T1,
    second: (S) -> T2,
    observe: (T1, T2) -> Unit,
) = selectAndObserve(holder, { state -> first(state) to second(state) }) { (a, b) -> observe(a, b) }
