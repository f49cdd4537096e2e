/*
 * Keeps a ReduxComponent bound to the store only while the screen is resumed. onResume gives it
 * the store, adds a binding under DetectSms and saves an unsubscribe action. onPause runs that
 * action.
 */
package unnamed

class StoreSubscription(
    val store: Store<ApplicationState, IAction>,
    val action: ReduxComponent,
) : ScreenLifecycleOwner.LifecycleCallbacks {
    var unsubscribeAction: Function0<Unit> = NoOpActions.EMPTY

    override fun onDestroy() = Unit

    override fun onPause() {
        unsubscribeAction.invoke()
    }

    override fun onResume() {
        val currentStore = store
        action.setStore(currentStore)
        val binding = ActionBinding(DetectSms::class, action)
        currentStore.delegate.add(binding)
        // Each resume replaces this, so the next pause undoes only the latest binding.
        unsubscribeAction = StoreUnsubscribeAction(currentStore, action)
    }
}
