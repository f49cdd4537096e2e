package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action that picks the request's location for the catalog's session type, with an origin
 * carrying the request's cameFrom value. Joined: withCameFrom3 -> withCameFrom, the request's location -> its
 * analyticsLocationType.
 */
public final class CatalogSelectionTask implements Function0<Unit> {
    public final LocationPickerMiddleware controller;
    public final RoutePointState catalog;
    public final SearchOrigin.RegularOrigin resolver;
    public final LocationPickerMiddleware.PickedLocationInfo request;

    public CatalogSelectionTask(LocationPickerMiddleware locationPickerMiddleware, RoutePointState routePointState, SearchOrigin.RegularOrigin regularOrigin, LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo) {
        this.controller = locationPickerMiddleware;
        this.catalog = routePointState;
        this.resolver = regularOrigin;
        this.request = pickedLocationInfo;
    }

    @Override
    public final Unit invoke() {
        RoutePointType catalogSession = this.catalog.getType();
        String cameFrom = this.request.getCameFrom();
        SearchOrigin.RegularOrigin regularOrigin = this.resolver.withCameFrom(cameFrom);
        this.controller.pickLocationForSite(this.request.getAnalyticsLocationType(), catalogSession, regularOrigin);
        // Returns Unit because Function0 must return a value; callers get no result from this
        // task.
        return Unit.INSTANCE;
    }
}
