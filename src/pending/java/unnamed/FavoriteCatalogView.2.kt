// The rest of FavoriteCatalogView: the first commit's lines that name types no file holds, moved out
// of FavoriteCatalogView.kt so that the picker builds without them.

// Member of FavoriteCatalogView, after viewStack (nothing reads it, and nothing attaches it to the
// view's callbacks; StoreSubscription<T>, StoreListener's case 1 and FavoriteEntry are in no file; the
// project's StoreSubscription classes are per-view slices of one middleware, none generic):
//     private val subscription = StoreSubscription<FavoriteEntry>(store, StoreListener(1, this))

// SheetVisibilityCollector.emit's map pick is in (presenter: FavoriteCatalogView's ModalContentHost building the
// written PickOnMapViewHolder).
