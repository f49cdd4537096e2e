package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState
import com.ixratia.wheely.R

class OtherCitiesTransitHubsViewHolder(
    val rideContext: RideContext,
    container: ViewGroup
) : ModalView(
    container = container,
    nameRes = R.string.search_catalogue_cities,
    contentRes = R.layout.view_catalog_other_cities_transit_hubs
),
    StateBinder {

    private val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    private val presenter = RideContextHolder(rideContext)

    init {
        val list: RecyclerView = contentView.findViewById(R.id.other_cities_transit_hubs_list)
        RecyclerViewHelper.setUp(list)
        list.adapter = adapter
        // A fixed size lets adapter changes update the rows without re-measuring the list itself.
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)

        // The first commit's CallbackSwitch case 7 (the lens: the ride's catalog modal, when it is this one) and
        // FunctionDispatcher2 case 15 (the render, lost: the covered countries' rows, written here as render).
        observe(
            this,
            { state: AppState -> state.getRideCatalog(rideContext)?.modalState as? PickLocationState.OtherCitiesTransitHubs },
            ::render,
        )
    }

    /**
     * The rows of every covered country (the coverage catalog), each country's through the presenter's
     * SearchCitiesFunction case 2: the country's title, then one row per city that opens its hubs of the modal's
     * type.
     */
    private fun render(modal: PickLocationState.OtherCitiesTransitHubs?) {
        modal ?: return
        val countries = (component.request(keyOf<CoverageManager>()).get() as CoverageManager).catalog
        adapter.submit(countries.flatMap { presenter.present(it, modal.locationType, modal.pickingRoutPointType) })
    }

    override val state: AppState
        get() = store.state

}
