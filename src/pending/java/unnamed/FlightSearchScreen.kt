/*
 * Flight search screen built on Compose. At construction it finds the ComposeView in its layout
 * and resolves the store, feature descriptor and flights API from the component. It builds a
 * middleware from the descriptor and API, attaches it to the store and registers it among the
 * store's middlewares. It then sets content that exposes this screen through LocalStoreView.
 * Content observes the store state, and back presses go to the store as an action.
 */
package unnamed

// Waits: nothing builds it (the Compose flight search; FlightSearchViewFactory's V2 view is FlightSearchV2View, in no
// file), and it names what no file holds: FlightSearchAction, FlightSearchEffect, FlightSearchFeatureDescriptor,
// FlightSearchMiddleware, FlightSearchScreenContent, FlightSearchUiAction, LocalStoreView, NestInteraction,
// TypedMiddleware. The build's flight search is AirportPickupModal's FlightNumberScreen.

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

class FlightSearchScreen(
    container: ViewGroup,
    override val component: DiComponent,
) : NestInteraction(container, R.layout.view_flight_search, null),
    StoreView<FlightSearchState, FlightSearchAction> {

    /**
     * The delegate lambda runs on every read, so each access resolves the store anew from the
     * component.
     */
    override val store: Store<FlightSearchState, FlightSearchAction> by ReadOnlyProperty<Any, Store<FlightSearchState, FlightSearchAction>> { _, _ ->
        val storeClass = Store::class
        // Generic classes are looked up by their full type, all others by class
        val key = if (storeClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<Store<FlightSearchState, FlightSearchAction>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        this.component.provider(key).get() as Store<FlightSearchState, FlightSearchAction>
    }

    /**
     * Content reads this delegate, which resolves separately from the descriptor in init. If the
     * provider returns fresh instances, the middleware and the UI hold different descriptors.
     */
    private val featureDescriptor: FlightSearchFeatureDescriptor by ReadOnlyProperty<Any, FlightSearchFeatureDescriptor> { _, _ ->
        val descriptorClass = FlightSearchFeatureDescriptor::class
        val key = if (descriptorClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<FlightSearchFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(descriptorClass)
        }
        this.component.provider(key).get() as FlightSearchFeatureDescriptor
    }

    override val state: FlightSearchState
        get() = store.state

    init {
        // Construction fails if the layout lacks this container id, or if the view with that id is
        // not a ComposeView.
        val view: View = rootView.findViewById(R.id.view_flight_search_container)
        val composeView = view as ComposeView
        // Reading the store once keeps attach and the middleware registration on the same
        // instance, since each read of the delegated property resolves again.
        val store = this.store
        val descriptorClass = FlightSearchFeatureDescriptor::class
        val descriptor = component.provider(
            if (descriptorClass in DependencyKeys.genericClasses) {
                DependencyKey.ByType(typeOf<FlightSearchFeatureDescriptor>())
            } else {
                DependencyKey.ByClass(descriptorClass)
            }
        ).get()
        val apiClass = FlightsApi::class
        val flightsApi = component.provider(
            if (apiClass in DependencyKeys.genericClasses) {
                DependencyKey.ByType(typeOf<FlightsApi>())
            } else {
                DependencyKey.ByClass(apiClass)
            }
        ).get() as FlightsApi
        // The middleware is attached to the store before it is added to the store's middleware
        // list.
        val middleware = FlightSearchMiddleware(descriptor as FlightSearchFeatureDescriptor, flightsApi)
        // The cast only widens the action type argument and is not checked at run time.
        middleware.attach(store as Store<FlightSearchState, IAction>)
        // The middleware is registered wrapped in a TypedMiddleware tagged with the effect class.
        store.middlewares.add(TypedMiddleware(FlightSearchEffect::class, middleware))
        composeView.setContent {
            // Content and its descendants can reach this screen through LocalStoreView while this
            // provider wraps them.
            CompositionLocalProvider(LocalStoreView provides this@FlightSearchScreen) {
                Content()
            }
        }
    }

    @Composable
    fun Content() {
        // The identity selector observes the whole state, not a slice of it.
        val state = observeState { it }
        FlightSearchScreenContent(state, featureDescriptor, null)
    }

    override fun onBack() {
        // Back is turned into a store action, so the store's handling decides what happens.
        dispatch(FlightSearchUiAction.Back)
    }
}
