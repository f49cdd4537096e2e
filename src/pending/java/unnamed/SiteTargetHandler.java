package unnamed;

/**
 * Callback run with the newly chosen site target; it picks the location using the analytics type
 * and session captured in info.
 */
public final class SiteTargetHandler implements Function1 {

    public final LocationPickerMiddleware owner;

    public final LocationPickerMiddleware.PickedLocationInfo info;

    public SiteTargetHandler(LocationPickerMiddleware locationPickerMiddleware, LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo) {
        this.owner = locationPickerMiddleware;
        this.info = pickedLocationInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        SiteTarget.ZonedOrigin zonedOrigin = (SiteTarget.ZonedOrigin) obj;
        // A null target fails here, naming newSiteTarget, before any location is picked.
        Intrinsics.checkNotNullParameter(zonedOrigin, "newSiteTarget");
        LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = this.info;
        this.owner.pickLocationForSite(pickedLocationInfo.analyticsLocationType, pickedLocationInfo.session, zonedOrigin);
        return Unit.INSTANCE;
    }
}
