package unnamed

// The rest of ActiveRideTopView: its init's store tie (after the unread indicator's lookups), back into the init once
// what it names has a file: RideContextState, ActiveRideLifecycleObserver, StateBinder.DEFAULT.create(). The other
// callers of create() (EventDispatcher2, ContextInvoker) bind a middleware to the app store while their view is resumed,
// so RideContextState is likely the ride context's middleware; no file says what it handles (nor what
// ActiveRideLifecycleObserver does beyond holding the two), so there is nothing to write it from. The top view itself is
// shown for a tracked ride (RideScreen2) and reads the store through StateBinder.

internal fun ActiveRideTopView.pendingInit() {
        val stateHost = RideContextState(rideContext)
        val store = StateBinder.DEFAULT.create()
        // Ties the store and the context state to this view's lifecycle.
        lifecycle.addObserver(ActiveRideLifecycleObserver(store, stateHost))
}
