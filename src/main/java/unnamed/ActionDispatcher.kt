package unnamed

/** Sends actions to a store. */
interface ActionDispatcher {
    fun dispatch(action: Action)

    /**
     * The app's dispatcher, which the callers reach by the type's name: it sends to the store the
     * app sets. Java callers name ActionDispatcher.Companion (a static dispatch would clash with the
     * member).
     */
    companion object : ActionDispatcher {
        lateinit var store: ActionDispatcher

        override fun dispatch(action: Action) = store.dispatch(action)
    }
}
