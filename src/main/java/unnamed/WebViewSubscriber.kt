// Written from its callers: WebViewBottomSheetModal (its callbacks), on the pattern of OnboardingCodeView.StoreSubscription.
package unnamed

/** Subscribes the web view sheet's middleware to the store's WebViewEvent actions while the sheet is resumed. */
internal class WebViewSubscriber(
    private val store: ReduxStore<AppState, Action>,
    private val middleware: WebViewReducer,
) : BaseViewHolder.LifecycleCallbacks {
    /** No-op until the first resume, so a pause before it does nothing. */
    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() = Unit

    override fun onPause() {
        unsubscribe()
    }

    override fun onResume() {
        middleware.attach(store)
        val entry: MiddlewareEntry = WebViewEvent::class to middleware
        store.middlewares.add(entry)
        unsubscribe = {
            store.middlewares.remove(entry)
            middleware.detach()
            unsubscribe = {}
        }
    }
}
