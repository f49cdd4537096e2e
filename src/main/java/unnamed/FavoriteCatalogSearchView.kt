package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

/**
 * Search screen for favorite catalog places that rebinds whenever the selected part of AppState
 * changes.
 */
internal class FavoriteCatalogSearchView(
    private val activity: Activity,
    private val pickerContext: FavoriteCatalogMappers,
    private val coverageManager: CoverageManager,
    container: ViewGroup,
    onContentElevation: (Float) -> Unit
) : BaseScreen(container, R.layout.view_favorite_catalog_search_content),
    StateBinder {

    private val adapter: ItemsAdapter<ChatMessageViewHolder>

    private val siteFormatter: SiteFormatter by inject()

    /** The rows' ids (the first commit's viewHoldersIdCache, an ItemIdAssigner). */
    private val ids = ItemIdAssigner()

    private val chooseOnMapItem = ChooseOnMapItem(ids.idFor(R.layout.item_choose_on_map), LocationPickerEvent.OpenPickFromMap(null, pickerContext))

    init {
        val recyclerView: RecyclerView =
            view.findViewById(R.id.favorite_catalog_search_content_results)

        // FavoriteCatalogSearchContentAdapter is the app's ItemsAdapter (rows diffed by id).
        adapter = ItemsAdapter(true)
        // ViewCallback(1) is CatalogItemClickListener case 1: a place's row is picked as the search's result, and the
        // keyboard hides.
        adapter.listener = { item, _ ->
            if (item is ChooseOnMapItem) dispatchAction(item.action)
            if (item is CatalogRideItem) {
                dispatchAction(LocationSelection.SelectFromSearch(item.place, item.zones))
                activity.hideKeyboardIn()
            }
        }

        recyclerView.run {
            RecyclerViewHelper.setUp(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FavoriteCatalogSearchView.adapter
            ScrollElevationTracker(recyclerView, onContentElevation)
            hideKeyboardOnScroll(activity)
        }

        // The lost StateSelector(3) and StateChangedCollector, written from OnStateChangedData: the picker's search,
        // the site being resolved and the searchable recents, redrawn when one of them changes.
        observeDistinct(this, ::onStateChangedData, { it }) { data -> if (data != null) showResults(data) }
    }

    private fun onStateChangedData(state: AppState): OnStateChangedData? {
        val catalog = pickerContext.stateMapper(state) ?: return null
        val search = (catalog.contentState as? ContentState.Active)?.searchState ?: return null
        return OnStateChangedData(search, catalog.resolvingSite, catalog.searchableRecents)
    }

    /**
     * While searching, the rows shown stay; results replace them with a row per place found (the lost
     * SiteViewModelMapper's site rows: title and subtitle by the site formatter, a reference's own two lines); a
     * failed or too short search leaves the choose-on-map row alone (ChooseOnMapItem: after the results, as the ride
     * catalog's CatalogStateCollector puts its own).
     */
    private fun showResults(data: OnStateChangedData) {
        when (val search = data.state) {
            SearchState.Searching -> Unit
            is SearchState.Results -> adapter.submit(search.results.map { place ->
                val title = (if (place is Place.Site) siteFormatter.formatTitle(place) else place.line1).orEmpty()
                val subtitle = (if (place is Place.Site) siteFormatter.formatSubtitle(place) else place.line2).orEmpty()
                CatalogRideItem(place, search.zones, title, subtitle, ids.idFor(place))
            } + chooseOnMapItem)
            SearchState.Failed, SearchState.InsufficientInput -> adapter.submit(listOf(chooseOnMapItem))
        }
    }

    /**
     * Reads store.state on every access and never caches a snapshot.
     */
    override val state: AppState
        get() = store.state

    /**
     * As a data class, two snapshots with equal fields compare equal. The first commit's FavoriteCatalogSearch.State
     * is SearchState (the shape AutocompleteResult.toViewState gives), its FavoriteCatalogPlace is Place.
     */
    data class OnStateChangedData(
        val state: SearchState,
        val resolvingSite: Place?,
        val searchableRecents: List<SearchTarget>?
    )
}
