// The rest of FavoriteCatalogView: the first commit's lines that name types no file holds, moved out
// of FavoriteCatalogView.kt and SheetVisibilityCollector.kt so that the picker builds without them.

// Member of FavoriteCatalogView, after viewStack (nothing reads it, and nothing attaches it to the
// view's callbacks; StoreSubscription<T>, StoreListener's case 1 and FavoriteEntry are in no file; the
// project's StoreSubscription classes are per-view slices of one middleware, none generic):
//     private val subscription = StoreSubscription<FavoriteEntry>(store, StoreListener(1, this))

// SheetVisibilityCollector.emit, last: the map pick follows the modal. presenter is lost: by the ride
// catalog's own (SwitchFunction7.2 case 2, CatalogSheet.2.kt's pickOnMapHolder) it would be a modal host
// on modalViewContainer building a pick-on-map screen (PickOnMapViewHolder, lost) for a
// MapMarkerAction.FavoriteLocationsMarkerClick, closing it for null.
//     // Null unless the modal is PickOnMap; null is still passed to the presenter.
//     val action = (mapScreenModal as? PickAction.PickOnMap)?.initialState
//     host.presenter.onAction(action)
