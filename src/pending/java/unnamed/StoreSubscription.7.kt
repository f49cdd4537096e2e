package unnamed

class StoreSubscription(private val store: ReduxStore<AppState, IAction>, private val HTTP: PhoneInputReducer) : LifecycleHost.LifecycleCallbacks {
    private var unsubscriber: () -> Unit = {}
    /**
     * Registration happens on every resume and is undone on pause. The reducer only receives
     * updates while the sheet is resumed.
     */
    override fun onResume2() {
        val ds = store
        HTTP.attach(ds)
        ds.handlers.add(Pair(StateListener::class, HTTP))
        // Kept so onPause2 removes exactly the pair added here.
        unsubscriber = Unsubscriber(ds, HTTP)
    }

    override fun onPause2() {
        unsubscriber.invoke()
    }

    override fun onDestroy() {
    }
}
