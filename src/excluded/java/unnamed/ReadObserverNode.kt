/*
 * A modifier node that re-reads elementProvider inside observeSnapshot on each refresh. While
 * observing is true, it calls onEvent on the old handle and takes a new listener from the current
 * provider. Detaching fires the handle and clears it.
 */
package unnamed

import androidx.compose.ui.Modifier

class ReadObserverNode :
    Modifier.Node(),
    Keyed2,
    Refreshable {
    var observerHandle: StateProvider.Listener? = null
    var observing = false
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onDetach() {
        observerHandle?.onEvent()
        observerHandle = null
    }

    override fun refresh() {
        val ownerRef = ValueHolder4<StateProvider>()
        observeSnapshot { ownerRef.value = elementProvider }
        val provider = ownerRef.value
        if (observing) {
            observerHandle?.onEvent()
            observerHandle = provider?.listener()
        }
    }
}
