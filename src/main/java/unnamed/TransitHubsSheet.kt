package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent.RequestOtherCitiesTransitHubs
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

internal class TransitHubsSheet(
    container: ViewGroup,
    private val activity: MainActivity,
    rideContext: RideContext,
    val locationType: String,
    currentCityName: String,
    private val sites: List<Place.Site>,
    val pickingRoutPointType: CatalogSession,
    currentCityEnabled: Boolean) : InflatedViewHolder(container, R.layout.catalog_current_city_transit_hubs_sheet), StateBinder {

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
            cell.setChevronVisible(true)
            cell.setBottomDividerVisible(false)

            cell
        } else null

        // The first commit's binding (CallbackDispatcher2 case 1 over PaymentResultMapper case 3): the sheet's own
        // state, Action4.LocationPicker, and its resolvingSite. Exactly one kind of trailing view shows per cell:
        // the cell whose site is being resolved shows its progress and hides the private-terminal label; every
        // other cell hides the progress and shows the label only when it is a private terminal.
        observeDistinct(
            this,
            { state: AppState -> state.bottomSheetState as? Action4.LocationPicker },
            { it?.resolvingSite },
            { picker ->
                if (picker != null) {
                    cellItems.forEach { (site, trailProgress, trailPrivate, isPrivate) ->
                        if (site == picker.resolvingSite) {
                            trailProgress.visibility = View.VISIBLE
                            trailPrivate.visibility = View.GONE
                        } else {
                            trailProgress.visibility = View.GONE
                            trailPrivate.visibility = if (isPrivate) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        )

        sites.forEachIndexed { index, site ->
            val isLastSite = index == sites.size - 1
            val cell = LayoutInflater.from(transitHubsList.context)
                .inflate(R.layout.item_bottomsheet_transit_site, transitHubsList, false) as Cell

            // Resolves the site formatter, keyed by type when it is registered that way (the lost site-texts
            // helper's title and subtitle are the formatter's)
            val injectorContainer = SerializableTypeRegistry.component
            val formatterClass = SiteFormatter::class
            // The key form must match how SiteFormatter was registered, or the lookup misses.
            val formatterKey = if (formatterClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<SiteFormatter>())
            } else {
                DependencyKey.ByClass(formatterClass)
            }
            val siteFormatter = (injectorContainer as Component).provider(formatterKey).get() as SiteFormatter

            val siteTitle = siteFormatter.formatTitle(site).orEmpty()
            // Keeps only the part after the first comma as the title
            val title = siteTitle.split(',').takeIf { it.size > 1 }?.get(1)?.trim() ?: siteTitle
            cell.title = title
            cell.setSubtitle(siteFormatter.formatSubtitle(site))

            val isPrivate = site.isPrivateAirportTerminal()
            // The sheet's location type names the analytics type of the pick.
            cell.setOnClickListener(ClickActionListener2(this, rideContext, site, 0))
            val trailProgress: View = cell.findViewById(R.id.trail_private_airport_progress)
            val trailPrivate: View = cell.findViewById(R.id.trail_private_airport_terminal_text)
            val item = CellItemData(site, trailProgress, trailPrivate, isPrivate)
            cell.setTrailingContentVisibility(true)
            // Spinner starts hidden; only state updates for private sites show it.
            trailPrivate.visibility = if (isPrivate) View.VISIBLE else View.GONE
            trailProgress.visibility = View.GONE
            // Only the final site drops its divider, and only when no current-city cell follows
            // it.
            cell.setBottomDividerVisible(currentCityCell != null || !isLastSite)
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
        activity.hideKeyboardIn()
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
