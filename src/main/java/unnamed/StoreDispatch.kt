package unnamed

/**
 * Hands an action to the store unless the component sending it is already detached from the
 * store; then the action is only logged.
 */
fun ReduxStore<*, *>.dispatchOrLogDetached(action: Action, detached: Boolean) {
    if (detached) {
        Logger.tag("Store")
        Logger.warn("Dropped $action: sent by a detached component")
    } else {
        onReceive(action)
    }
}
