package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a picked place for a catalog session. References go through the catalog flow, and geo
 * points go through route resolution marked with tag. Joined: BinaryFunction -> Function2, CatalogState ->
 * CatalogState, catalogContext.current() -> now(), Intrinsics.checkNotNullParameter -> Intrinsics.checkNotNullParameter,
 * RouteTarget.RouteResolver -> SearchOrigin.RegularOrigin, withCameFrom3 -> withCameFrom, UnitResult -> Unit, the
 * middleware's openLocationReference/openGeoPoint -> locateSite/resolvePickedSite.
 */
public final class LocationTypeHandler implements Function2<RoutePointType, Place, Unit> {
    public final LocationPickerMiddleware host;
    public final CatalogState config;
    public final SearchType callback;
    public final String tag;

    public LocationTypeHandler(LocationPickerMiddleware locationPickerMiddleware, CatalogState catalogEventWrapper, SearchType searchType, String str) {
        this.host = locationPickerMiddleware;
        this.config = catalogEventWrapper;
        this.callback = searchType;
        this.tag = str;
    }

    @Override
    public final Unit invoke(RoutePointType catalogSession, Place place) {
        // Both arguments must be non-null.
        Intrinsics.checkNotNullParameter(catalogSession, "type");
        Intrinsics.checkNotNullParameter(place, "location");
        // Place is handled as exactly these two kinds. Any other subtype throws
        // NoWhenBranchMatchedException.
        if (place instanceof Place.LocationReference) {
            this.host.locateSite(catalogSession, (Place.LocationReference) place, this.config.getCatalogContext().now(), false, this.callback, this.config.getSearchSessionId());
        } else if (place instanceof Place.Site) {
            this.host.resolvePickedSite(this.callback, catalogSession, new SearchOrigin.RegularOrigin((Place.Site) place).withCameFrom(this.tag));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
