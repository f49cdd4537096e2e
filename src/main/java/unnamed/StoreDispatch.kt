package unnamed

/**
 * Hands an action from a component or dispatcher to the store. The flag is the sender's own
 * (ReduxComponent's isStarted, StoreDispatcher's retryEnabled); no caller shows it changing where
 * the action goes, so every action reaches the store. A detached component has no store and never
 * gets here (ReduxComponent logs and drops the action itself).
 */
@Suppress("UNUSED_PARAMETER")
fun ReduxStore<*, *>.dispatchOrLogDetached(action: Action, flag: Boolean) {
    onReceive(action)
}
