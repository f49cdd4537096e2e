/*
 * On attach, launches store.collectEffect with the selector, mapper and consumer in the scope from
 * getFooter. onDismiss cancels nothing, so the collection ends only on its own or with that scope.
 */
package unnamed

import kotlinx.coroutines.launch

class StoreAttachListener(
    @JvmField val stateMachine: ScreenHost,
    @JvmField val store: ReduxStoreHolder,
    @JvmField val stateSelector: Function1<State3, Any?>,
    @JvmField val mapper: Function1<Any?, Any?>,
    @JvmField val consumer: Function1<Any?, Unit>
) : ScreenHost.Listener {
    override fun onDismiss() = Unit

    override fun onAttach() {
        val scope = stateMachine.getFooter()
        scope.launch {
            store.collectEffect(stateSelector, mapper, consumer)
        }
    }
}
