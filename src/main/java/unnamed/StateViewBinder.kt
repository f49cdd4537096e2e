package unnamed

// Written from its callers: CrashlyticsUserIdUpdater (implements it), ReferenceInvoker and
// FunctionReferenceAdapter (kind 0 call toStateKey), ReceiverFunction (kind 0 calls onStateChange),
// EditFlightStore (registers each subscriber's lens, key and handler with StateBinder).
/**
 * A subscriber to the app state: selectUser picks the part it watches, toStateKey gives the key a
 * new value must differ by, and onStateChange gets each new value.
 */
interface StateViewBinder {
    fun selectUser(state: State3): Any?

    fun toStateKey(state: Any?): Any

    fun onStateChange(state: Any?)
}
