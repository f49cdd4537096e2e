package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

/**
 * actionType decides both the payload's class and the action; a mismatched payload throws
 * ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object payload;
    public final int actionType;

    public ActionClickListener(int actionType, Object payload) {
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is handled after this chain, and every other type returns before reaching it.
        if (this.actionType != 0) {
            if (this.actionType == 1) {
                DefaultInAppMessageViewWrapper.F((DefaultInAppMessageViewWrapper) this.payload, view);
            } else if (this.actionType == 2) {
                Action action = ((DialogButton) this.payload).payload;
                // A button without an action ignores the click.
                if (action != null) {
                    ActionRunner.dispatch(action);
                }
            } else if (this.actionType == 3) {
                EditRideBottomSheet sheet = (EditRideBottomSheet) this.payload;
                OrderContext rideContext = sheet.rideContext;
                Intrinsics.F(rideContext, "context");
                StateBinder.StateBinderDefaults.dispatchAction(sheet,
                        new PaymentAction3.ShowRideDetails(rideContext));
            } else if (this.actionType == 4) {
                // Type 4 always switches the date to tomorrow.
                DateOption.Tomorrow date = DateOption.Tomorrow.instance;
                FlightTrackingSheet sheet = (FlightTrackingSheet) this.payload;
                OrderContext orderContext = sheet.orderContext;
                Intrinsics.F(date, "date");
                StateBinder.StateBinderDefaults.dispatchAction(sheet,
                        new FlightTrackingEvent.ChangeDate(date, orderContext));
            } else if (this.actionType == 5) {
                PickupSheetViewHolder holder = (PickupSheetViewHolder) this.payload;
                Action action = holder.ridePickupStore;
                // With no pickup action set, the click does nothing.
                if (action != null) {
                    StateBinder.StateBinderDefaults.dispatchAction(holder, action);
                }
            } else {
                RatingDefaults.INSTANCE.getClass();
                RatingAction.ToggleShareKey action = RatingAction.ToggleShareKey.INSTANCE;
                RateJourneyBottomSheet sheet = (RateJourneyBottomSheet) this.payload;
                sheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(sheet, action);
            }

            return;
        }
        // Type 0 opens book-more with the journeys screen as its analytics source.
        ScreenKey.JourneysKey source = ScreenKey.JourneysKey.INSTANCE;
        Intrinsics.F(source, "analyticsSource");
        HomeEvent.OpenBookMore event = new HomeEvent.OpenBookMore(source);
        HomeView home = (HomeView) this.payload;
        home.getClass();
        StateBinder.StateBinderDefaults.dispatchAction(home, event);
    }
}
