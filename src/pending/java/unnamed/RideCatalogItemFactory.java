package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogModels;
import com.ixratia.app.architecture.screens.home.ride.catalog.RTLUtils;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;

public final class RideCatalogItemFactory implements TriFunction {
    public final CatalogModels.ActiveRide ride;
    public final int selectedId;
    public final ClientService routeInfo;
    public final Order pickupSource;
    public final RideCatalogReducer priceCalculator;

    public RideCatalogItemFactory(CatalogModels.ActiveRide activeRide, int i, ClientService clientService, Order order, RideCatalogReducer rideCatalogReducer) {
        this.ride = activeRide;
        this.selectedId = i;
        this.routeInfo = clientService;
        this.pickupSource = order;
        this.priceCalculator = rideCatalogReducer;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SearchOrigin searchOrigin = (SearchOrigin) obj;
        CatalogSession catalogSession = (CatalogSession) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.F(searchOrigin, "siteTarget");
        Intrinsics.F(catalogSession, "type");
        boolean isDelivery = this.ride.isDelivery;
        int i = this.selectedId;
        ClientService clientService = this.routeInfo;
        RoutePointState createRoutePointState;
        if (isDelivery) {
            createRoutePointState = RTLUtils.createRoutePointState(searchOrigin, catalogSession, i != 0 && intValue == i, clientService, RoutePointAction.NONE, catalogSession != CatalogSession.PICKUP, false, catalogSession == CatalogSession.PICKUP, com.ixratia.wheely.R.string.delivery_deliver_to_hint, 32);
        } else {
            boolean notPickup = catalogSession != CatalogSession.PICKUP;
            boolean canAdjustPickup = catalogSession == CatalogSession.PICKUP && this.pickupSource.getPickup_adjust() != null && ((FeatureFlag) FeatureToggles.get("pickup_adjust")).isEnabled();
            boolean isSelected = i != 0 && intValue == i;
            this.priceCalculator.getClass();
            createRoutePointState = RTLUtils.createRoutePointState(searchOrigin, catalogSession, isSelected, clientService, RideCatalogReducer.actionFor(catalogSession, intValue == i), notPickup, canAdjustPickup, false, null, 192);
        }
        return createRoutePointState;
    }
}
