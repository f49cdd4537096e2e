/*
 * One click listener shared by five screens. kind picks the branch, and target and argument are
 * cast to that branch's types. Kinds 0 to 3 turn the click into an action that is dispatched or
 * handed to the target's onReceive, and every other kind reaches the default branch, which calls a
 * rating-reason callback.
 */
package unnamed;

import android.view.View;

import com.ixratia.app.architecture.screens.home.rate.RatePopoverReasonsView;

public final class ClickHandler14 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickHandler14(Object target, int n, Object argument) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0: 
                var target = (ActiveRideTopView) this.target;
                var eventMarker3 = (EventMarker3) this.argument;
                StateBinder.StateBinderDefaults.dispatchAction(target, eventMarker3);
                break;
            case 1: 
                // The argument string is passed as the second parameter of showWebView, and the
                // resulting action goes to the membership view's onReceive.
                UiAction.ShowWebView action = CommentFactory.showWebView(null, (String) this.argument, null, null, false, 125);
                ((MembershipDetailsView) this.target).onReceive(action);
                break;
            case 2: 
                RidePickupNotifications pickupNotifications = (RidePickupNotifications) this.target;
                DeliveryNotification notification = (DeliveryNotification) this.argument;
                RideContext rideContext = pickupNotifications.rideContext;
                String id = notification.notificationId;
                // The press is stamped with the instant the click is handled, then dispatched
                // together with the ride context and the notification's id.
                TimeInstant timeInstant = new TimeInstant(StringFactory.now("instant(...)"));
                Intrinsics.F(rideContext, "context");
                Intrinsics.F(id, "id");
                ErrandsAction.NotificationPressed pressed = new ErrandsAction.NotificationPressed(rideContext, id, timeInstant);
                ActionDispatcher.dispatch(pressed);
                break;
            case 3: 
                PickupTimeSheet pickupTimeSheet = (PickupTimeSheet) this.target;
                PickerContext context = pickupTimeSheet.pickerContext;
                ArrivalTime arrivalTime = (ArrivalTime) this.argument;
                Intrinsics.F(arrivalTime, "pickupTime");
                Intrinsics.F(context, "pickerContext");
                // The event carries the chosen time, the picker context and that context's current
                // selection, read at click time.
                PickupTimeAction2.PickupTimeSelected pickupTimeSelected = new PickupTimeAction2.PickupTimeSelected(arrivalTime, context, context.currentSelection());
                pickupTimeSheet.onReceive(pickupTimeSelected);
                break;
            default: 
                int defaultId = RatePopoverReasonsView.DEFAULT_INDEX;
                // Kinds 4 and up, and negatives, arrive here. The view's selection state is read
                // as it is at click time; this listener doesn't change it.
                boolean selected = view.isSelected();
                RatePopoverReasonsView reasonsView = (RatePopoverReasonsView) this.target;
                Function1 cb;
                if (selected) {
                    cb = reasonsView.onReasonUnselected;
                } else {
                    cb = reasonsView.onReasonSelected;
                }

                // A callback that isn't set makes the click do nothing.
                if (cb != null) {
                    cb.invoke((RatingReason) this.argument);
                    return;
                }
        }
    }
}
