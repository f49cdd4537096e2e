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
 * Written from its caller, FavoriteCatalogView (its SearchSlice and the map pick's slice), on the pattern of
 * StoreSubscription2: the middleware handles the store's actions of the type [key] while the view is shown (the
 * picker's PickerActionReducer2 the LocationPickerEvent actions, the typed query and ClearQuery; the map pick's
 * PickOnMapGeocoderMiddleware the PickOnMapAction actions).
 */
internal class SearchSlice(val store: ReduxStore<AppState, Action>, val key: kotlin.reflect.KClass<*>, val middleware: Middleware) :
    BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() {}

    override fun onPause2() {
        unsubscribe()
    }

    override fun onResume2() {
        middleware.attach(store)
        store.middlewares.add(key to middleware)
        unsubscribe = {
            store.middlewares.remove(key to middleware)
            middleware.detach()
        }
    }
}
