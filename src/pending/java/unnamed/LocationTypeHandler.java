package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Opens a picked place for a catalog session. References go through the catalog flow, and geo
 * points go through route resolution marked with tag.
 */
public final class LocationTypeHandler implements BinaryFunction {
    public final LocationPickerMiddleware host;
    public final CatalogEventWrapper config;
    public final SearchType callback;
    public final String tag;

    public LocationTypeHandler(LocationPickerMiddleware locationPickerMiddleware, CatalogEventWrapper catalogEventWrapper, SearchType searchType, String str) {
        this.host = locationPickerMiddleware;
        this.config = catalogEventWrapper;
        this.callback = searchType;
        this.tag = str;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        CatalogSession catalogSession = (CatalogSession) obj;
        Place place = (Place) obj2;
        // Both arguments must be non-null.
        NullChecks.checkParameter(catalogSession, "type");
        NullChecks.checkParameter(place, "location");
        // Place is handled as exactly these two kinds. Any other subtype throws
        // NoWhenBranchMatchedException.
        if (place instanceof Place.LocationReference) {
            this.host.openLocationReference(catalogSession, (Place.LocationReference) place, this.config.catalogContext.current(), false, this.callback, this.config.searchSessionId);
        } else if (place instanceof Place.Site) {
            this.host.openGeoPoint(this.callback, catalogSession, new RouteTarget.RouteResolver((Place.Site) place).withCameFrom3(this.tag));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return UnitResult.INSTANCE;
    }
}
