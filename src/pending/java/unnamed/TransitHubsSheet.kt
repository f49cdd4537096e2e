package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixratia.app.architecture.screens.home.ride.catalog.RequestOtherCitiesTransitHubs
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

internal class TransitHubsSheet(
    container: ViewGroup,
    private val activity: MainActivity,
    rideContext: RideContext,
    private val locationType: String,
    currentCityName: String,
    private val sites: List<Place.Site>,
    private val pickingRoutPointType: CatalogSession,
    currentCityEnabled: Boolean) : InflatedViewHolder(container, R.layout.catalog_current_city_transit_hubs_sheet), StateBinder2 {

    private val transitHubsList: LinearLayout = view.findViewById(R.id.catalog_current_city_transit_hubs_list)
    private val cellItems = mutableListOf<CellItemData>()

    init {
        transitHubsList.removeAllViews()
        val currentCityCell = if (currentCityEnabled) {
            val action = RequestOtherCitiesTransitHubs(rideContext, locationType, currentCityName, pickingRoutPointType)
            val cell = LayoutInflater.from(transitHubsList.context)
                .inflate(R.layout.item_bottomsheet_other, transitHubsList, false) as Cell
            cell.title = cell.context.getString(R.string.search_catalogue_other_cities)
            cell.setOnClickListener { dispatch(action) }
            cell.chevronVisible = true
            cell.bottomDividerVisible = false

            cell
        } else null

        observeState(
            this,
            { state: AppState -> state.privateAirport to state.privateAirportLoading },
            { it },
            { (privateAirport, loading) ->
                cellItems.forEach { (site, trailProgress, trailPrivate, isPrivate) ->
                    if (isPrivate) {
                        // A null privateAirport matches no site, so every private cell shows its
                        // terminal label.
                        val isSelectedSite = site.id == privateAirport?.id
                        // Spinner and terminal label are mutually exclusive, and the spinner shows
                        // only on the selected site while loading.
                        trailProgress.visibility = if (isSelectedSite && loading) View.VISIBLE else View.GONE
                        trailPrivate.visibility = if (isSelectedSite && loading) View.GONE else View.VISIBLE
                    }
                }
            }
        )

        sites.forEachIndexed { index, site ->
            val isLastSite = index == sites.size - 1
            val cell = LayoutInflater.from(transitHubsList.context)
                .inflate(R.layout.item_bottomsheet_transit_site, transitHubsList, false) as Cell

            // Resolves the resource provider, keyed by type when it is registered that way
            val injectorContainer = SerializableTypeRegistry.component
            val resourcesClass = ResourceProvider::class
            // The key form must match how ResourceProvider was registered, or the lookup misses.
            val resourcesKey = if (resourcesClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<ResourceProvider>())
            } else {
                DependencyKey.ByClass(resourcesClass)
            }
            val resourceProvider = (injectorContainer as Component).provider(resourcesKey).get() as ResourceProvider

            val siteTexts = SiteTitles.forSite(site, resourceProvider, null, null, null)
            // Keeps only the part after the first comma as the title
            val title = siteTexts.title.split(',').takeIf { it.size > 1 }?.get(1)?.trim() ?: siteTexts.title
            val texts = siteTexts.copy(title = title)
            cell.title = texts.title
            cell.subtitle = texts.subtitle

            val isPrivate = site.isPrivateAirportTerminal()
            cell.setOnClickListener {
                dispatch(TransitSiteSelected(rideContext, site, locationType, pickingRoutPointType))
            }
            val trailProgress: View = cell.findViewById(R.id.trail_private_airport_progress)
            val trailPrivate: View = cell.findViewById(R.id.trail_private_airport_terminal_text)
            val item = CellItemData(site, trailProgress, trailPrivate, isPrivate)
            cell.trailingContentVisibility = true
            // Spinner starts hidden; only state updates for private sites show it.
            trailPrivate.visibility = if (isPrivate) View.VISIBLE else View.GONE
            trailProgress.visibility = View.GONE
            // Only the final site drops its divider, and only when no current-city cell follows
            // it.
            cell.bottomDividerVisible = currentCityCell != null || !isLastSite
            cellItems.add(item)
            transitHubsList.addView(cell)
        }
        // Added after the sites so the other-cities cell always sits at the bottom of the list.
        currentCityCell?.let {
            transitHubsList.addView(it)
        }
    }

    override fun onResume2() {
        super.onResume2()
        ViewHelpers.hideKeyboardIn(activity)
    }

    /**
     * Keeps each site's trailing views so state updates toggle visibility without rebuilding
     * cells.
     */
    data class CellItemData(
        val site: Place.Site,
        val trailProgress: View,
        val trailPrivate: View,
        val isPrivate: Boolean)

}
