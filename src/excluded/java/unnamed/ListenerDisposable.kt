/*
 * Disposing removes the registration's entry key from owner.map, or does nothing without an entry.
 */
package unnamed

class ListenerDisposable(
    private val owner: ScrollState,
    private val registration: ScrollState.Node,
) : Disposable {
    override fun dispose() {
        val entry = registration.state.value as ScrollState.Node.Entry? ?: return
        owner.map.remove(
            entry.key
        )
    }
}
