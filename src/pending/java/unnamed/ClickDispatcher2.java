/*
 * Routes a view click to one of six actions, chosen by the integer kind passed with the target at
 * construction. Each case casts the stored target to the type it needs, so kind and target must be
 * paired correctly or the click throws ClassCastException. Four cases send an event or action to a
 * screen's state store or binder, one dismisses a bottom sheet, and one toggles a switch.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent;
import com.ixratia.app.design.BottomSheet;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases; any other value falls through to the default branch,
     * which toggles the email switch.
     */
    public final int kind;
    /**
     * Held as Object and cast only when a click arrives, so a wrong type surfaces at click time,
     * not at construction.
     */
    public final Object target;

    public ClickDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShapeBase shapeBase = AnalyticsKt.orderTracker;
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) this.target;
                // The payment state is read through the holder's third delegated property before
                // the photo event is dispatched, so the handler sees the state as it was before
                // the dispatch.
                PaymentState paymentState = (PaymentState) screenStateHolder.stateDelegate.getValue(screenStateHolder, ScreenStateHolder.delegatedProperties[2]);
                shapeBase.getClass();
                ShapeBase.handle(paymentState);
                ReduxStoreHolder.StoreDefaults.dispatch(screenStateHolder, CardEntryEvent.TakeCardPhoto.INSTANCE);
                return;
            case 1:
                BottomSheet bottomSheet = (BottomSheet) this.target;
                BottomSheetBehavior bottomSheetBehavior = bottomSheet.behavior;
                // Both behavior flags must be set for the sheet to close; if either is false the
                // click is ignored and the sheet stays open.
                if (bottomSheetBehavior.E && bottomSheetBehavior.H) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            case 2:
                ConfirmationSheet confirmationSheet = (ConfirmationSheet) this.target;
                RideContext rideContext = confirmationSheet.rideContext;
                // The route-points event is built with true and sent together with the sheet's
                // ride context as a single interaction.
                RoutePointsEvent.OtherRoutePoints otherRoutePoints = new RoutePointsEvent.OtherRoutePoints(true);
                H01.F(rideContext, "rideContext");
                StateBinder.StateBinderDefaults.dispatchAction(confirmationSheet, new Interactor.Interaction(rideContext, otherRoutePoints));
                return;
            case 3:
                Tracker.instance.getClass();
                EditAction.PickNewLocationAction pickNewLocationAction = EditAction.PickNewLocationAction.INSTANCE;
                FavoriteLocationEditView favoriteLocationEditView = (FavoriteLocationEditView) this.target;
                favoriteLocationEditView.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(favoriteLocationEditView, pickNewLocationAction);
                return;
            case 4:
                Action5.ConfirmAction confirmAction = Action5.ConfirmAction.INSTANCE;
                GratuityBottomSheet gratuityBottomSheet = (GratuityBottomSheet) this.target;
                gratuityBottomSheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(gratuityBottomSheet, confirmAction);
                return;
            default:
                ((PrivacySectionHolder) this.target).emailSwitch.toggle();
                return;
        }
    }
}
