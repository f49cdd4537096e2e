package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback run with the newly chosen site target; it picks the location using the analytics type
 * and session captured in info. Joined: SiteTarget.ZonedOrigin -> SearchOrigin.ZonedOrigin, info.session ->
 * routePointType.
 */
public final class SiteTargetHandler implements Function1<SearchOrigin.ZonedOrigin, Unit> {

    public final LocationPickerMiddleware owner;

    public final LocationPickerMiddleware.PickedLocationInfo info;

    public SiteTargetHandler(LocationPickerMiddleware locationPickerMiddleware, LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo) {
        this.owner = locationPickerMiddleware;
        this.info = pickedLocationInfo;
    }

    @Override
    public final Unit invoke(SearchOrigin.ZonedOrigin zonedOrigin) {
        // A null target fails here, naming newSiteTarget, before any location is picked.
        Intrinsics.checkNotNullParameter(zonedOrigin, "newSiteTarget");
        LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = this.info;
        this.owner.pickLocationForSite(pickedLocationInfo.getAnalyticsLocationType(), pickedLocationInfo.getRoutePointType(), zonedOrigin);
        return Unit.INSTANCE;
    }
}
