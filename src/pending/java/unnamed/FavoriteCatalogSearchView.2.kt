// The rest of FavoriteCatalogSearchView: the first commit's lines that name types no file holds, moved
// out of FavoriteCatalogSearchView.kt so that the view builds without them. Its results are in (the search
// state is FavoriteCatalogState's ContentState.Active, reduced by FavoriteCatalogReducer; the rows are
// CatalogRideItem, the lost SiteViewModelMapper's written inline without its SearchSite/SearchHighlighter:
// no file holds them). Still lost: ChooseOnMapItem (the ride's PickOnMapItem on item_choose_on_map, also
// lost), the row that opens the map pick, whose screen (PickOnMapViewHolder) is lost too.

// Member:
//     private val chooseOnMapItem: ChooseOnMapItem

// In init, after the adapter:
//     chooseOnMapItem = ChooseOnMapItem(
//         viewHoldersIdCache.idFor(R.layout.item_choose_on_map),
//         LocationPickerEvent.OpenPickFromMap(null, pickerContext)
//     )
