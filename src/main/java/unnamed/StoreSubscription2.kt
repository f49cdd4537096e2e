package unnamed

/**
 * FavoriteCatalogView's PickerSlice: the picker's LocationPickerActionHandler handles the
 * LocationSelection actions while the view is shown. The first commit's TypedActionHandler over
 * LocationPickerAction is the store's middleware entry for LocationSelection, the action type the
 * handler takes.
 */
internal class StoreSubscription2 (val store: ReduxStore<AppState, Action>, val action: LocationPickerActionHandler) :
    BaseViewHolder.LifecycleCallbacks {

    /**
     * starts as a no-op so a pause before any resume removes nothing
     */
    var unsubscribe: () -> Unit = {}

    override fun onDestroy() {}

    override fun onPause2() {
        unsubscribe()
    }

    /**
     * subscribes on every resume and undoes it on the next pause
     */
    override fun onResume2() {
        action.attach(store)
        store.middlewares.add(LocationSelection::class to action)
        unsubscribe = {
            store.middlewares.remove(LocationSelection::class to action)
            action.detach()
        }
    }

}

/**
 * Written from its caller, FavoriteCatalogView (its SearchSlice), on the pattern of
 * StoreSubscription2: the picker's PickerActionReducer2 handles the LocationPickerEvent actions
 * (the typed query, ClearQuery) while the view is shown.
 */
internal class SearchSlice(val store: ReduxStore<AppState, Action>, val reducer: PickerActionReducer2) :
    BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() {}

    override fun onPause2() {
        unsubscribe()
    }

    override fun onResume2() {
        reducer.attach(store)
        store.middlewares.add(LocationPickerEvent::class to reducer)
        unsubscribe = {
            store.middlewares.remove(LocationPickerEvent::class to reducer)
            reducer.detach()
        }
    }
}

/**
 * Written from its caller, FavoriteCatalogView, on the pattern of SearchSlice: the map pick's
 * PickOnMapGeocoderMiddleware handles the pick's actions (PickOnMapAction) while the view is shown.
 */
internal class PickOnMapSlice(val store: ReduxStore<AppState, Action>, val middleware: PickOnMapGeocoderMiddleware) :
    BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() {}

    override fun onPause2() {
        unsubscribe()
    }

    override fun onResume2() {
        middleware.attach(store)
        store.middlewares.add(PickOnMapAction::class to middleware)
        unsubscribe = {
            store.middlewares.remove(PickOnMapAction::class to middleware)
            middleware.detach()
        }
    }
}
