package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.findDraggingRoutePoint
import com.ixratia.app.architecture.screens.home.ride.catalog.findSelectedRoutePoint
import com.ixratia.wheely.R

/*
 * The catalog's search content (the first commit's OG.kt). Joined: SearchItemCache -> ItemIdAssigner (the row ids the
 * formatter numbers; the pending unnamed/CatalogStateCollector calls it selection.layoutFor), ConfigHolder3(this) ->
 * inject(), ElevationCallback -> (Float) -> Unit, enforceTopPadding -> RecyclerViewHelper.setUp (the list's setup,
 * where the catalog's other lists have it), ContentElevationTracker -> ScrollElevationTracker, attachToActivity ->
 * hideKeyboardOnScroll, CatalogSearchCallbacks case 0 -> the rows' own clicks (SiteClickListener). The lost
 * selector and collector (StoreFlows.observe with StateSelectors case 1, MappedFlows, KeySelectors case 2,
 * SearchResultsCollector) are written inline from the content stack's selector (LambdaSwitch2 case 6: the dragged,
 * else the selected point) and SearchItemFormatter. The formatter's SiteSelector and PlacesRepository lookups are
 * left out: PlacesRepository is in no file, and the build's SiteSelector is a bottom sheet's state, not a dependency;
 * only the pending collector's distance sort and zone rows (toSearchItems, mapSites) would read them.
 */
class CatalogSearchView(activity: Activity,
  val rideContext: RideContext, val coverageManager: CoverageManager,
  container: ViewGroup,
  onContentElevation: (Float) -> Unit
) :
  BaseScreen(container, R.layout.view_catalog_content_search), StateBinder {

  data class FilterAndVisualPointsForDistance(
    val filterDistanceFrom: GeoPoint?,
    val visualDistanceFrom: GeoPoint?
  )

  private val siteFormatter: SiteFormatter by inject()
  val selection: ItemsAdapter<ChatMessageViewHolder>
  val adapter: ItemIdAssigner
  val presenter: SearchItemFormatter

  init {
    val resultsRecycler = view.findViewById<RecyclerView>(R.id.catalog_search_content_results)

    val a = ItemsAdapter<ChatMessageViewHolder>(true)
    selection = a

    adapter = ItemIdAssigner()
    // Reading the delegated property here produces the formatter during construction.
    val formatter = siteFormatter

    // adapter must be assigned before this line, because the formatter receives the same cache
    // instance.
    presenter = SearchItemFormatter(formatter, adapter)

    resultsRecycler.apply {
      RecyclerViewHelper.setUp(this)
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      // Inside apply, adapter means RecyclerView's property, so the list shows selection, not the
      // ItemIdAssigner field.
      adapter = this@CatalogSearchView.selection
      // Declares that item changes do not change the list's own size, so updates skip a full
      // relayout.
      setHasFixedSize(true)
      ScrollElevationTracker(this, onContentElevation)
      hideKeyboardOnScroll(activity)
    }

    // The point searched for; the list is redrawn only when its search state changes.
    observeDistinct(this, ::searchedPoint, { it?.type to it?.searchState }) { point ->
      if (point != null) showResults(point)
    }
  }

  /** The dragged point, else the selected one, of this ride's catalog (LambdaSwitch2 case 6's order). */
  private fun searchedPoint(state: AppState): RoutePointState? =
    state.getRideCatalog(rideContext)?.let { it.findDraggingRoutePoint() ?: it.findSelectedRoutePoint() }

  /**
   * A point without a search state submits nothing. While searching, the list shown stays; results replace it with
   * a row per place found; a failed or too short search empties it.
   */
  private fun showResults(point: RoutePointState) {
    val search = point.searchState ?: return
    when (val subState = search.subState) {
      SearchState.Searching -> Unit
      is SearchState.Results -> selection.submit(presenter.mapPlaces(rideContext, point.type, subState.results, subState.zones))
      SearchState.Failed, SearchState.InsufficientInput -> selection.submit(emptyList())
    }
  }

  override val state: AppState
    get() = store.state

}
