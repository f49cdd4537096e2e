/*
 * A no-argument callback. invoke reads the catalog sheet's current rideContext, dispatches a
 * CatalogEvent.DragEnded that carries it and both stored CatalogSession values, and returns HT2.C.
 * The context is read each time invoke runs, not when the callback is built.
 */
package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;

public final class RideContextAction implements uE0 {
    public final CatalogSheet catalog;

    public final CatalogSession onSuccess;

    public final CatalogSession onError;

    public RideContextAction(final CatalogSheet catalog, final CatalogSession onSuccess, final CatalogSession onError) {
        this.catalog = catalog;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        final CatalogSheet catalogSheet = this.catalog;
        final RideContext rideContext = catalogSheet.rideContext;
        H01.F(rideContext, "rideContext");
        catalogSheet.dispatch(new CatalogEvent.DragEnded(rideContext, onSuccess, onError));
        return HT2.C;
    }
}
