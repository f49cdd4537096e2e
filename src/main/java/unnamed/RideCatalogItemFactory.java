package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRoutePointsKt;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;

import kotlin.jvm.functions.Function3;

/**
 * The active ride catalog's points, built by RideCatalogReducer from the ride's order. Joined: TriFunction ->
 * Function3, CatalogModels.ActiveRide -> CatalogTarget.ActiveRide, RTLUtils.createRoutePointState ->
 * CatalogRoutePointsKt.createRoutePointState (its defaulted arguments written out: canClickCellItselfWhenDisabled
 * false, isHidden false, hint null), RoutePointAction.NONE -> AddRemoveButton.NONE, the static
 * RideCatalogReducer.actionFor -> the reducer's own actionFor, Intrinsics.F -> checkNotNullParameter,
 * FeatureToggles.get's FeatureFlag, the Kotlin aliases CatalogSession and ClientService -> RoutePointType and SiteFormatter.
 */
public final class RideCatalogItemFactory implements Function3<SearchOrigin, RoutePointType, Integer, RoutePointState> {
    public final CatalogTarget.ActiveRide ride;
    public final int selectedId;
    public final SiteFormatter routeInfo;
    public final Order pickupSource;
    public final RideCatalogReducer priceCalculator;

    public RideCatalogItemFactory(CatalogTarget.ActiveRide activeRide, int i, SiteFormatter clientService, Order order, RideCatalogReducer rideCatalogReducer) {
        this.ride = activeRide;
        this.selectedId = i;
        this.routeInfo = clientService;
        this.pickupSource = order;
        this.priceCalculator = rideCatalogReducer;
    }

    @Override
    public final RoutePointState invoke(SearchOrigin obj, RoutePointType obj2, Integer obj3) {
        SearchOrigin searchOrigin = obj;
        RoutePointType catalogSession = obj2;
        int intValue = obj3.intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchOrigin, "siteTarget");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalogSession, "type");
        boolean isDelivery = this.ride.isDelivery();
        int i = this.selectedId;
        SiteFormatter clientService = this.routeInfo;
        RoutePointState createRoutePointState;
        if (isDelivery) {
            createRoutePointState = CatalogRoutePointsKt.createRoutePointState(searchOrigin, catalogSession, i != 0 && intValue == i, clientService, AddRemoveButton.NONE, catalogSession != RoutePointType.PICKUP, false, catalogSession == RoutePointType.PICKUP, com.ixratia.wheely.R.string.delivery_deliver_to_hint);
        } else {
            boolean notPickup = catalogSession != RoutePointType.PICKUP;
            boolean canAdjustPickup = catalogSession == RoutePointType.PICKUP && this.pickupSource.getPickup_adjust() != null && FeatureToggles.INSTANCE.get("pickup_adjust").isEnabled();
            boolean isSelected = i != 0 && intValue == i;
            createRoutePointState = CatalogRoutePointsKt.createRoutePointState(searchOrigin, catalogSession, isSelected, clientService, this.priceCalculator.actionFor(catalogSession, intValue == i), notPickup, canAdjustPickup, false, null);
        }
        return createRoutePointState;
    }
}
