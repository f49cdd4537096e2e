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

    private val adapter: FavoriteCatalogSearchContentAdapter<ChatMessageViewHolder>

    private val searchViewModel: SiteViewModelMapper

    private val chooseOnMapItem: ChooseOnMapItem

    init {
        val recyclerView: RecyclerView =
            view.findViewById(R.id.favorite_catalog_search_content_results)

        adapter = FavoriteCatalogSearchContentAdapter(true)
        adapter.recentSearchSelectionListener = ViewCallback(this, 1)

        // One id assigner feeds both the site mapper and the choose-on-map item, so all their item
        // ids come from the same source.
        val viewHoldersIdCache = ItemIdAssigner()
        searchViewModel = SiteViewModelMapper(
            get<SiteFormatter>(),
            get<SearchSite>(),
            get<SearchHighlighter>(),
            viewHoldersIdCache
        )

        chooseOnMapItem = ChooseOnMapItem(
            viewHoldersIdCache.idFor(R.layout.item_choose_on_map),
            LocationPickerEvent.OpenPickFromMap(null, pickerContext)
        )

        recyclerView.run {
            RecyclerViewHelper.setUp(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FavoriteCatalogSearchView.adapter
            ScrollElevationTracker(recyclerView, onContentElevation)
            hideKeyboardOnScroll(activity)
        }

        val stateChanges = StateSelectors.Default.select(this, StateSelector(3, this))
        launchInScope(FlowTransform(stateChanges, 0), StateChangedCollector(this))
    }

    /**
     * Reads store.state on every access and never caches a snapshot.
     */
    override val state: AppState
        get() = store.state

    /**
     * As a data class, two snapshots with equal fields compare equal.
     */
    data class OnStateChangedData(
        val state: FavoriteCatalogSearch.State,
        val resolvingSite: FavoriteCatalogPlace?,
        val searchableRecents: List<SearchTarget>?
    )
}
