// The rest of FavoriteCatalogSearchView: the first commit's lines that name types no file holds, moved
// out of FavoriteCatalogSearchView.kt so that the view builds without them. Its results come from a
// search state the build does not have: FavoriteCatalogState holds no results (LocationPickerEvent's
// SearchStarted/SearchDone, sent by AutocompleteResultListener, are reduced nowhere), so the list stays
// empty. Lost with it: the state's selector StateSelector(3) and its collector StateChangedCollector
// (which would build the rows from OnStateChangedData), FavoriteCatalogSearch.State (the ride's
// SearchState has the shape AutocompleteResult.toViewState gives), the adapter's listener ViewCallback(1),
// SiteViewModelMapper's rows (SiteListItem, Suggestion, SearchSite/DistanceFormatter,
// formatToTitleAndSubtitle) and ChooseOnMapItem (the ride's PickOnMapItem on item_choose_on_map, also lost).
// FavoriteCatalogPlace is Place (FavoriteCatalogState.resolvingSite).

// Members:
//     private val searchViewModel: SiteViewModelMapper
//     private val chooseOnMapItem: ChooseOnMapItem

// In init, after the adapter:
//     adapter.recentSearchSelectionListener = ViewCallback(this, 1)
//
//     // One id assigner feeds both the site mapper and the choose-on-map item, so all their item
//     // ids come from the same source.
//     val viewHoldersIdCache = ItemIdAssigner()
//     searchViewModel = SiteViewModelMapper(
//         get<SiteFormatter>(),
//         get<SearchSite>(),
//         get<SearchHighlighter>(),
//         viewHoldersIdCache
//     )
//
//     chooseOnMapItem = ChooseOnMapItem(
//         viewHoldersIdCache.idFor(R.layout.item_choose_on_map),
//         LocationPickerEvent.OpenPickFromMap(null, pickerContext)
//     )

// In init, last:
//     val stateChanges = StateSelectors.Default.select(this, StateSelector(3, this))
//     launchInScope(FlowTransform(stateChanges, 0), StateChangedCollector(this))

// In the class:
//     /**
//      * As a data class, two snapshots with equal fields compare equal.
//      */
//     data class OnStateChangedData(
//         val state: FavoriteCatalogSearch.State,
//         val resolvingSite: FavoriteCatalogPlace?,
//         val searchableRecents: List<SearchTarget>?
//     )
