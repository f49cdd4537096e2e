package unnamed;

// Waits: nothing in the build reaches it. Its step, OrderStepState.AirportPickup (the file's AirportPickupState), is set
// only on a modal ride (the flight link, AppAction.Flight, in ActionReducer8); its host in
// PickupSheetViewHolder is lost (PickupSheetViewHolder.2). Names in no file: the "flightSearchV2" lookup
// (JsonParcelUtils.lookupServiceInstance().getFeatures(), FeatureFlag), NetworkClients, ResolvedScope, BaseModelType,
// TypeKeys, PickupSheetViewHolder.EmptyState, FlightSearchV2View. FlightSearchV1View reads as AirportPickupModal (same
// four arguments: RideScreen.PickupNoCoverage, the activity, two containers).

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

/**
 * Builds the airport pickup view. The "flightSearchV2" flag is read on every call, so the V2 or V1
 * choice can change between calls.
 */
public final class FlightSearchViewFactory implements Function1 {
    public final androidx.fragment.app.FragmentActivity fragment;
    public final PickupSheetViewHolder factory;
    public final ViewGroup container;

    public FlightSearchViewFactory(androidx.fragment.app.FragmentActivity fragment, PickupSheetViewHolder factory, ViewGroup container) {
        this.fragment = fragment;
        this.factory = factory;
        this.container = container;
    }

    @Override
    public Object invoke(Object p1) {
        OrderStepState.AirportPickupState airportPickupState = (OrderStepState.AirportPickupState) p1;
        Intrinsics.checkNotNullParameter(airportPickupState, "<unused var>");
        Object feature = JsonParcelUtils.lookupServiceInstance().getFeatures().get("flightSearchV2");
        // The flag must be registered. If the entry is missing, this throws instead of falling
        // back to V1.
        Intrinsics.checkNotNull(feature);
        if (((FeatureFlag) feature).isEnabled()) {
            NetworkClient networkClient = NetworkClients.getNetworkClient(fragment);
            PickupSheetViewHolder.EmptyState emptyState = PickupSheetViewHolder.EmptyState.INSTANCE;
            this.factory.getClass();
            // The V2 view gets a scope resolved from the fragment's network client, starting from
            // the empty pickup state.
            ResolvedScope resolved = networkClient.resolve(emptyState, BaseModelType.toProvider(TypeKeys.of(StateBinder.DEFAULT.get())));
            return new FlightSearchV2View(container, resolved);
        } else {
            androidx.fragment.app.FragmentActivity fragmentLocal = fragment;
            PickupSheetViewHolder factoryLocal = factory;
            ViewGroup containerLocal = container;
            return new FlightSearchV1View(new RideScreen.PickupNoCoverage(factoryLocal.rideContext), fragmentLocal, containerLocal, containerLocal);
        }
    }
}
