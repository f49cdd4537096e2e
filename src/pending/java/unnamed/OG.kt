package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

class CatalogSearchView(val activity: Activity,
  val rideContext: RideContext, val coverageManager: CoverageManager,
  container: ViewGroup,
  onContentElevation: ElevationCallback
) :
  BaseScreen(container, R.layout.view_catalog_content_search), StateBinder {

  data class FilterAndVisualPointsForDistance(
    val filterDistanceFrom: GeoPoint?,
    val visualDistanceFrom: GeoPoint?
  )

  private val siteFormatter: SiteFormatter by ConfigHolder3(this)
  val selection: ItemsAdapter<ChatMessageViewHolder>
  val adapter: SearchItemCache
  val presenter: SearchItemFormatter

  init {
    val resultsRecycler = view.findViewById<RecyclerView>(R.id.catalog_search_content_results)

    val a = ItemsAdapter<ChatMessageViewHolder>(true)
    a.listener = CatalogSearchCallbacks(this, 0)
    selection = a

    adapter = SearchItemCache()
    // Reading the delegated property here makes ConfigHolder3 produce the formatter during
    // construction.
    val formatter = siteFormatter

    // Dependencies are looked up by type for registered classes, by class otherwise
    val siteSelectorClass = SiteSelector::class
    val siteSelectorKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(siteSelectorClass)) {
      DependencyKey.ByType(typeOf<SiteSelector>())
    } else {
      DependencyKey.ByClass(siteSelectorClass)
    }
    // The cast throws if the resolved object is not a SiteSelector.
    val siteSelector = scope.resolve(siteSelectorKey).get() as SiteSelector

    val placesClass = PlacesRepository::class
    val placesKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(placesClass)) {
      DependencyKey.ByType(typeOf<PlacesRepository>())
    } else {
      DependencyKey.ByClass(placesClass)
    }
    val places = scope.resolve(placesKey).get() as PlacesRepository

    // adapter must be assigned before this line, because the formatter receives the same cache
    // instance.
    presenter = SearchItemFormatter(formatter, siteSelector, places, adapter)

    resultsRecycler.apply {
      enforceTopPadding()
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      // Inside apply, adapter means RecyclerView's property, so the list shows selection, not the
      // SearchItemCache field.
      adapter = this@CatalogSearchView.selection
      // Declares that item changes do not change the list's own size, so updates skip a full
      // relayout.
      setHasFixedSize(true)
      ContentElevationTracker(this, onContentElevation)
      attachToActivity(activity)
    }

    val results = StoreFlows.observe(this, StateSelectors(1, this))
    // distinctBy emits only when the selected key changes, so repeated states do not redraw the
    // results.
    launchCollector(
      FlowOps.distinctBy(MappedFlows(results, 0), KeySelectors(2), FlowOps.defaultEquivalence),
      SearchResultsCollector(this)
    )
  }

  /**
   * Throws if the store holds a state of another type.
   */
  override val state: State
    get() = store.state as State

}
