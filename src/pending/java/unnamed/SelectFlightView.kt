package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

class SelectFlightView(
    airportPickupContext: RideScreen,
    container: ViewGroup
) : BaseScreen(container, R.layout.view_select_flight), StateBinder {

    private val recyclerView: RecyclerView = view.findViewById(R.id.select_flight_list)

    private val adapter = CellAdapter<Flight>(false)

    /**
     * A var, so the selection action can be replaced. By default it passes this view and the
     * chosen flight to the airport pickup context.
     */
    var selectFlightAction: (FlightItem) -> IAction = { flight ->
        airportPickupContext.selectFlight(this, flight)
    }

    // Resolved from the screen scope on every access.
    private val preferences: Preferences by ReadOnlyProperty<Any, Preferences> { _, _ ->
        val preferencesClass = Preferences::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesClass)) {
            DependencyKey.ByType(typeOf<Preferences>())
        } else {
            DependencyKey.ByClass(preferencesClass)
        }
        scope.resolve(key).get() as Preferences
    }

    init {
        recyclerView.applyInsetsToList()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        val adapterFactorylayoutInflater = SelectFlightAdapterFactory(this)

        adapter.itemFactory = adapterFactorylayoutInflater

        // The whole flight list is handed to the adapter on each emission of this binding.
        bindState(
            this,
            { state -> airportPickupContext.flights(state) },
            { flights -> adapter.submit(flights) }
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

}
