package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

class OtherCitiesTransitHubsViewHolder(
    val rideContext: RideContext,
    container: ViewGroup
) : ModalView(
    parent = container,
    titleId = R.string.search_catalogue_cities,
    layoutRes = R.layout.view_catalog_other_cities_transit_hubs
),
    StateBinder {

    private val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    private val presenter = RideContextHolder(rideContext)

    init {
        val list: RecyclerView = contentView.findViewById(R.id.other_cities_transit_hubs_list)
        RecyclerViewSetup.setup(list)
        list.adapter = adapter
        // A fixed size lets adapter changes update the rows without re-measuring the list itself.
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)

        bindState(
            scope = this,
            eventHandler = CallbackSwitch(7, this),
            renderFunction = FunctionDispatcher2(15, this),
        )
    }

    /**
     * The cast throws if the store holds any state other than CatalogScreenState.
     */
    override fun getState(): ViewState = store().state as CatalogScreenState

}
