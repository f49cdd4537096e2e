/*
 * One click listener shared by four screens, with the branch picked by action. Action 0 asks the
 * catalog sheet to pick a pickup on the map, and 1 sends the delivery sheet a ride event with
 * other route points. Action 2 and any other value dispatch the empty context holder to an
 * onboarding screen or a dispatching binder. target is cast to the type each branch expects, so a
 * mismatched pair fails with ClassCastException at click time.
 */
package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogActions;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePoints;

public final class ClickHandler17 implements View.OnClickListener {
    public final int action;
    public final StateBinder target;

    public ClickHandler17(StateBinder stateBinder, int i) {
        this.action = i;
        this.target = stateBinder;
    }

    @Override
    public final void onClick(View view) {
        EmptyContextHolder holder;
        switch (this.action) {
            case 0:
                CatalogSheet sheet = (CatalogSheet) this.target;
                RideContext rideContext = sheet.rideContext;
                ParamChecks.checkParam(rideContext, "rideContext");
                sheet.send(new CatalogActions.RequestPickOnMapForActiveRidePickup(rideContext));
                return;
            case 1:
                DeliveryParametersSheet deliverySheet = (DeliveryParametersSheet) this.target;
                RideContext deliveryContext = deliverySheet.rideContext;
                RoutePoints.Other routePoints = new RoutePoints.Other(false);
                ParamChecks.checkParam(deliveryContext, "rideContext");
                deliverySheet.onReceive(new SheetEvent.ForRide(deliveryContext, routePoints));
                return;
            case 2:
                holder = EmptyContextHolder.INSTANCE;
                OnboardingScreen screen = (OnboardingScreen) this.target;
                // getClass() is called for its side effect: a null target throws
                // NullPointerException here, before dispatch.
                screen.getClass();
                StateBinderActions.DefaultImpls.dispatchAction(screen, holder);
                return;
            default:
                holder = EmptyContextHolder.INSTANCE;
                DispatchingBinder binder = (DispatchingBinder) this.target;
                binder.getClass();
                StateBinderActions.DefaultImpls.dispatchAction(binder, holder);
                return;
        }
    }
}
