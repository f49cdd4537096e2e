// Written from its callers: PassengerOrdersPresenter (its only implementation; the first commit names its supertype
// Listener, a name another interface of the package holds). No file of the first commit holds it.
package unnamed

/** Loads the passenger's active orders, one request at a time; dismiss cancels the running one. */
interface ActiveOrdersInteractor {
    fun dismiss()

    fun load(strategy: (kotlin.Result<OrderCollection>) -> Unit)
}
