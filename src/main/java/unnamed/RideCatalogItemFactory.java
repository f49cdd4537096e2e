/*
 * Builds the display state of one route point for an active ride from the point's origin, type and
 * index. Delivery rides and ordinary rides take separate branches that differ in the add/remove
 * action, the three boolean flags and the hint; both mark a point selected only when selectedId is
 * non-zero and equals the index.
 */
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

    public RideCatalogItemFactory(CatalogTarget.ActiveRide activeRide, int selectedId, SiteFormatter siteFormatter, Order order, RideCatalogReducer rideCatalogReducer) {
        this.ride = activeRide;
        this.selectedId = selectedId;
        this.routeInfo = siteFormatter;
        this.pickupSource = order;
        this.priceCalculator = rideCatalogReducer;
    }

    @Override
    public final RoutePointState invoke(SearchOrigin searchOrigin, RoutePointType type, Integer index) {
        // Unboxing runs first, so a null index throws NullPointerException before the parameter
        // checks.
        int intValue = index.intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchOrigin, "siteTarget");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        boolean isDelivery = this.ride.isDelivery();
        int selectedId = this.selectedId;
        SiteFormatter siteFormatter = this.routeInfo;
        RoutePointState routePointState;
        if (isDelivery) {
            // Delivery points never get an action; every non-pickup point gets the first flag, the
            // pickup point gets the third, and every point gets the deliver-to hint.
            routePointState = CatalogRoutePointsKt.createRoutePointState(searchOrigin, type, selectedId != 0 && intValue == selectedId, siteFormatter, AddRemoveButton.NONE, type != RoutePointType.PICKUP, false, type == RoutePointType.PICKUP, com.ixratia.wheely.R.string.delivery_deliver_to_hint);
        } else {
            boolean notPickup = type != RoutePointType.PICKUP;
            // Requires a pickup point, pickup-adjust data on the order and the enabled
            // pickup_adjust flag; short-circuiting skips the flag lookup otherwise.
            boolean canAdjustPickup = type == RoutePointType.PICKUP && this.pickupSource.getPickup_adjust() != null && FeatureToggles.INSTANCE.get("pickup_adjust").isEnabled();
            // Zero means no selection, so index 0 is never selected while selectedId is 0.
            boolean isSelected = selectedId != 0 && intValue == selectedId;
            // actionFor is passed intValue == selectedId without the zero guard, so with
            // selectedId 0 the point at index 0 gets true there while isSelected stays false.
            routePointState = CatalogRoutePointsKt.createRoutePointState(searchOrigin, type, isSelected, siteFormatter, this.priceCalculator.actionFor(type, intValue == selectedId), notPickup, canAdjustPickup, false, null);
        }
        return routePointState;
    }
}
