/*
 * On click, builds a catalog action from the item's ride context and hands it to
 * ActionDispatcher.Companion.dispatch. The branch is fixed at construction, so a given listener
 * always sends the same kind of action.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;

/**
 * Dispatches one of two catalog actions for an airport choice, picked by openDirectly. Joined: RideAction -> Action,
 * NullChecks -> Intrinsics, the Kotlin alias CatalogSession -> RoutePointType.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final boolean openDirectly;
    public final CatalogButtonsItem item;

    public ViewClickListener(boolean openDirectly, CatalogButtonsItem catalogButtonsItem) {
        this.openDirectly = openDirectly;
        this.item = catalogButtonsItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Action action;
        boolean openDirectly = this.openDirectly;
        CatalogButtonsItem catalogButtonsItem = this.item;
        // When true, the listener opens the airport pickup directly, and both remaining arguments
        // are null.
        if (openDirectly) {
            RideContext rideContext = catalogButtonsItem.getRideContext();
            // checkNotNullParameter throws, naming rideContext, if the item returns a null ride
            // context.
            Intrinsics.checkNotNullParameter(rideContext, "rideContext");
            action = new CatalogAction.OpenAirportPickup(rideContext, null, null);
        } else {
            RideContext rideContext = catalogButtonsItem.getRideContext();
            Intrinsics.checkNotNullParameter(rideContext, "rideContext");
            // The other branch also needs the item's route point type, and requests the transit
            // hubs bottom sheet with the fixed string airport.
            RoutePointType routePointType = catalogButtonsItem.getRoutePointType();
            Intrinsics.checkNotNullParameter(routePointType, "requestFor");
            action = new CatalogEvent.RequestTransitHubsBottomSheet(rideContext, routePointType, "airport");
        }
        // Both branches end here, so exactly one action is dispatched per click.
        ActionDispatcher.Companion.dispatch(action);
    }
}
