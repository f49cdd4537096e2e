/*
 * On invoke, removes the store's StateListener pair for this reducer, then calls the reducer's
 * start.
 */
package unnamed

class Unsubscriber(private val store: ReduxStore<AppState, IAction>,
                   private val HTTP: PhoneInputReducer
) : () -> Unit {
    override fun invoke() {
        val ds = store
        ds.handlers.remove(Pair(StateListener::class, HTTP))
        HTTP.start()
    }
}
