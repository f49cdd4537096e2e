/*
 * Zero-argument callback whose kind picks one of three actions, with target and extra cast to the
 * types that action expects: kind 0 dispatches a route-point click to a catalog sheet, kind 1
 * builds a ReduxStore, and any other kind opens a resolved help page on a ride details screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.uilib.widget.WheelyTextView;
import com.ixratia.wheely.R;

import java.util.Map;

public final class CatalogActionCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Arguments come in the order target, kind, extra; if the objects passed do not match the
     * kind, a ClassCastException is raised when the callback is invoked.
     */
    public CatalogActionCallback(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CatalogSheet catalogSheet = (CatalogSheet) this.target;
                RideContext rideContext = catalogSheet.rideContext;
                // The route point type is the key of the map entry passed as extra.
                CatalogSession catalogSession = (CatalogSession) ((Map.Entry) this.extra).getKey();
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                Intrinsics.checkNotNullParameter(catalogSession, "routePointType");
                catalogSheet.dispatch(new CatalogEvent.RoutePointClicked(rideContext, catalogSession));
                return Unit.INSTANCE;
            case 1:
                return new ReduxStore((StoreInitializer) this.target, StateReducer5.INSTANCE, Reflection.factory.kotlinClass(PinPickupListener.class), (ResourceRef) this.extra);
            default:
                WheelyTextView wheelyTextView = (WheelyTextView) this.target;
                String string = wheelyTextView.getContext().getString(R.string.faq_authorisation_and_charges_url, "", "");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String resolveUrlString = LegalUrls.resolveUrlString(new UrlTemplate(string));
                Unit result;
                // If the url template does not resolve, nothing is shown and Unit is still
                // returned.
                if (resolveUrlString == null) {
                    result = Unit.INSTANCE;
                } else {
                    // The page is titled by a separate link string and carries the resolved url.
                    Destinations.WebPage page = CommentFactory.create(wheelyTextView.getContext().getString(R.string.journey_details_payment_helper_link), resolveUrlString, null, null, false, 124);
                    RideDetailsScreen rideDetailsScreen = (RideDetailsScreen) this.extra;
                    rideDetailsScreen.show(page);
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
