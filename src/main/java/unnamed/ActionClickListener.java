/*
 * Handles clicks for several screens; the actionType chosen at construction decides how the
 * payload is cast and what the click sends. Type 0 opens book-more from the journeys screen, 1
 * forwards Braze in-app message clicks, 2 dispatches a dialog button's action, 3 to 5 send
 * ride-details, tomorrow-date and catalog-request actions, and any other value toggles sharing on
 * a rating sheet. Most types send through StateBinder.StateBinderDefaults.dispatchAction with the
 * payload as the binder.
 */
package unnamed;

import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match actionType; a mismatch throws ClassCastException when the view
     * is clicked.
     */
    public final Object payload;
    public final int actionType;

    public ActionClickListener(int actionType, Object payload) {
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        if (this.actionType != 0) {
            if (this.actionType == 1) {
                // Braze's in-app message click (its lambda is private in the served Braze), through the wrapper's
                // public members: a message without buttons hands the click to the message's lifecycle listener.
                DefaultInAppMessageViewWrapper wrapper = (DefaultInAppMessageViewWrapper) this.payload;
                IInAppMessage message = wrapper.getInAppMessage();
                // A message that is not immersive counts as having no buttons, so it always
                // reaches the lifecycle listener.
                IInAppMessageImmersive immersive = message instanceof IInAppMessageImmersive ? (IInAppMessageImmersive) message : null;
                if (immersive == null || immersive.getMessageButtons().isEmpty()) {
                    wrapper.getInAppMessageViewLifecycleListener().onClicked(wrapper.getInAppMessageCloser(), wrapper.getInAppMessageView(), message);
                }
            } else if (this.actionType == 2) {
                Action action = ((DialogButton) this.payload).getAction();
                // A button without an action does nothing on click.
                if (action != null) {
                    ActionDispatcher.Companion.dispatch(action);
                }
            } else if (this.actionType == 3) {
                EditRideBottomSheet sheet = (EditRideBottomSheet) this.payload;
                RideContext rideContext = sheet.getRideContext();
                // Throws NullPointerException naming "context" if the sheet has no ride context.
                Intrinsics.checkNotNullParameter(rideContext, "context");
                StateBinder.StateBinderDefaults.dispatchAction(sheet,
                        new PaymentAction3.ShowRideDetails(rideContext));
            } else if (this.actionType == 4) {
                // The date is fixed to tomorrow; the sheet supplies only the ride context.
                DateOption.Tomorrow date = DateOption.Tomorrow.INSTANCE;
                FlightNumberScreen sheet = (FlightNumberScreen) this.payload;
                RideContext orderContext = sheet.getRideContext();
                Intrinsics.checkNotNullParameter(date, "date");
                StateBinder.StateBinderDefaults.dispatchAction(sheet,
                        new FlightTrackingEvent.ChangeDate(date, orderContext));
            } else if (this.actionType == 5) {
                PickupSheetViewHolder holder = (PickupSheetViewHolder) this.payload;
                Action action = holder.getCatalogRequest();
                // Without a catalog request the click is ignored.
                if (action != null) {
                    StateBinder.StateBinderDefaults.dispatchAction(holder, action);
                }
            } else {
                RatingAction.ToggleShareKey action = RatingAction.ToggleShareKey.INSTANCE;
                RateJourneyBottomSheet sheet = (RateJourneyBottomSheet) this.payload;
                // getClass() throws NullPointerException on a null payload before anything is
                // dispatched.
                sheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(sheet, action);
            }

            // Keeps the type-0 book-more path below from also running for the other types.
            return;
        }
        ScreenKey.JourneysKey source = ScreenKey.JourneysKey.INSTANCE;
        Intrinsics.checkNotNullParameter(source, "analyticsSource");
        HomeEvent.OpenBookMore event = new HomeEvent.OpenBookMore(source);
        // HomeView is in no file; the click needs only its dispatch, StateBinder's.
        StateBinder home = (StateBinder) this.payload;
        home.getClass();
        StateBinder.StateBinderDefaults.dispatchAction(home, event);
    }
}
