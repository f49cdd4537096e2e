package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

/**
 * The airport pickup's flight list: the flights a search found, one card each under a header; a tapped one is picked.
 * The first commit's lambda classes this view named are lost; their bodies are written here from the switch classes
 * that hold them (LambdaAdapter case 15, the list: the header, then one FlightItem per flight of the step;
 * DispatchingFunction8 case 1, the pick: FlightSelected with no passenger and the airports' welcome board preference).
 * Joined: CellAdapter is ItemsAdapter, Preferences AppPreferences (AppModule's name for it), FlightsHeaderItem
 * ChooseFlightItemFactory; SelectFlightAdapterFactory (lost) is the adapter's listener. The selected flight's binding
 * reads RideScreen's selectedFlight (written: the details step's flight, the only selected flight the flow keeps) and
 * hands it to onFlightSelected (written, a guess: the list scrolls to its card); applyInsetsToList
 * is written (Insets.kt). The first commit's
 * default pick went through RideScreen.selectFlight(this, flight) (in no file); its body is DispatchingFunction8
 * case 1, written here.
 */
class SelectFlightView(
    airportPickupContext: RideScreen,
    container: ViewGroup
) : BaseScreen(container, R.layout.view_select_flight), StateBinder {

    private val recyclerView: RecyclerView = view.findViewById(R.id.select_flight_list)

    private val adapter = ItemsAdapter<ChatMessageViewHolder>(false)

    /**
     * A var, so the selection action can be replaced. By default it passes the chosen flight and the airport pickup
     * context on as the flow's FlightSelected.
     */
    var selectFlightAction: (FlightItem) -> IAction = { item ->
        FlightTrackingState.FlightSelected(
            item.flight, null, airportPickupContext.rideContext, airportPickupContext, preferences.welcomeBoardAirportsOn,
        )
    }

    // Resolved from the screen scope on every access.
    private val preferences: AppPreferences by inject()

    init {
        recyclerView.applyInsetsToList()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        adapter.listener = { item, _ -> if (item is FlightItem) dispatch(selectFlightAction(item)) }

        // The whole flight list is handed to the adapter on each emission of this binding.
        bindState(
            this,
            { state -> airportPickupContext.flightState(state)?.flowState as? FlowState.SelectFlight },
            { step -> if (step != null) adapter.submit(listOf(ChooseFlightItemFactory()) + step.flights.map(::FlightItem)) }
        )

        // Selection is compared by flight id rather than the whole flight. A null selection yields
        // a null key.
        bindDistinct(
            this,
            { state -> airportPickupContext.selectedFlight(state) },
            { flight -> flight?.id },
            { flight -> airportPickupContext.onFlightSelected(this, flight) }
        )
    }

    /** Scrolls the list to the card of flight, when the list holds it. */
    fun scrollToFlight(flight: Flight) {
        val position = adapter.items.indexOfFirst { it is FlightItem && it.flight.id == flight.id }
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    override val state: AppState
        get() = store.state
}
