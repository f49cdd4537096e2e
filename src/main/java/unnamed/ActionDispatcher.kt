package unnamed

/** Sends actions to a store. */
interface ActionDispatcher {
    fun dispatch(action: Action)
}
