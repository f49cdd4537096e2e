/*
 * Item-click callback for catalog search lists. Its behaviour is set by the kind number given at
 * construction, and the owning screen is cast to a different view class for each kind. Kind 0
 * casts the owner to CatalogSearchView and turns a clicked ride item or pick-on-map item into an
 * event for that view. Any other kind casts the owner to FavoriteCatalogSearchView and turns a
 * ride item into a location selection. A handled click passes one object to the view's onReceive
 * and then hides the keyboard in the view's activity, and every call returns UnitResult.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;

public final class CatalogItemClickListener implements BiCallback {
    public final int $kind;
    public final BaseScreen $owner;

    public CatalogItemClickListener(BaseScreen baseScreen, int i) {
        this.$kind = i;
        this.$owner = baseScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        ViewItem viewItem = (ViewItem) obj;
        View itemView = (View) obj2;
        switch (kind) {
            case 0: {
                ParamChecks.checkNotNull(viewItem, "item");
                ParamChecks.checkNotNull(itemView, "<unused var>");
                boolean isRideItem = viewItem instanceof CatalogRideItem;
                // The owner is cast before any type check, so kind 0 needs a CatalogSearchView
                // owner even when the item matches neither branch.
                CatalogSearchView catalogSearchView = (CatalogSearchView) this.$owner;
                if (isRideItem) {
                    CatalogRideItem rideItem = (CatalogRideItem) viewItem;
                    CatalogSession catalogSession = rideItem.session;
                    // A ride item without a session is not routed here; it falls through to the
                    // PickOnMapItem check and otherwise returns without sending anything.
                    if (catalogSession != null) {
                        BookingInfo bookingInfo = rideItem.booking;
                        RoutePoint routePoint;
                        // A booking on the item takes precedence, and the route point is built
                        // from the booking and its location. Only without a booking is the point
                        // built from the session, place and zones, and then place must be
                        // non-null.
                        if (bookingInfo != null) {
                            RideContext rideContext = catalogSearchView.rideContext;
                            PickupOrigin.Booked origin = new PickupOrigin.Booked(bookingInfo, bookingInfo.getLocation());
                            ParamChecks.checkNotNull(rideContext, "rideContext");
                            routePoint = new RoutePoint.FromFavoriteOrigin(rideContext, origin);
                        } else {
                            RideContext rideContext = catalogSearchView.rideContext;
                            ParamChecks.checkNotNull(rideContext, "rideContext");
                            Place place = rideItem.place;
                            ParamChecks.checkNotNull(place, "location");
                            routePoint = new RoutePoint.FromSearchResult(rideContext, catalogSession, place, rideItem.zones);
                        }
                        catalogSearchView.onReceive(routePoint);
                        ViewHelpers.hideKeyboardIn(catalogSearchView.activity);
                        return UnitResult.INSTANCE;
                    }
                }
                if (viewItem instanceof PickOnMapItem) {
                    RideContext rideContext2 = catalogSearchView.rideContext;
                    PickOnMapItem pickOnMapItem = (PickOnMapItem) viewItem;
                    ParamChecks.checkNotNull(rideContext2, "rideContext");
                    CatalogSession catalogSession2 = pickOnMapItem.session;
                    ParamChecks.checkNotNull(catalogSession2, "requestFor");
                    // The session must be non-null, but the pick-on-map item's place is passed on
                    // without a null check.
                    catalogSearchView.onReceive(new CatalogEvent.RequestPickOnMap(rideContext2, catalogSession2, pickOnMapItem.place));
                    ViewHelpers.hideKeyboardIn(catalogSearchView.activity);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                ParamChecks.checkNotNull(viewItem, "item");
                ParamChecks.checkNotNull(itemView, "<unused var>");
                // Items other than CatalogRideItem are ignored, and in that case the owner is
                // never cast.
                if (viewItem instanceof CatalogRideItem) {
                    CatalogRideItem rideItem = (CatalogRideItem) viewItem;
                    Place place = rideItem.place;
                    ParamChecks.checkNotNull(place, "site");
                    LocationSelection.SelectFromSearch selectFromSearch = new LocationSelection.SelectFromSearch(place, rideItem.zones);
                    FavoriteCatalogSearchView favoriteCatalogSearchView = (FavoriteCatalogSearchView) this.$owner;
                    favoriteCatalogSearchView.onReceive(selectFromSearch);
                    ViewHelpers.hideKeyboardIn(favoriteCatalogSearchView.activity);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
