/*
 * One click listener whose behavior is chosen by kind. target and argument are cast to different
 * types in each case, so a ClickAction must be built with the pair matching its kind, or onClick
 * throws ClassCastException. Kinds 0 to 4 have their own cases, and every other value runs the
 * default case.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.braze.ui.inappmessage.views.InAppMessageFullView;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object target;

    public ClickAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Does nothing unless the order has a status that parses to a ride status. In that
                // case it sends a ContactSupport action for this order to the sheet, flagging
                // whether a pickup time is set.
                Order order = (Order) target;
                String status = order.getStatus();
                if (status != null) {
                    RideStatus3 scenario = PaymentHelpersKt.parseOrderStatus(status);
                    if (scenario != null) {
                        NavigationEvent3.ActiveRide screen = new NavigationEvent3.ActiveRide(order.getId(), order.getPickupAtInstant() != null, scenario);
                        UiAction.ContactSupport action = new UiAction.ContactSupport(screen);
                        ActiveRideSheet sheet = (ActiveRideSheet) argument;
                        sheet.getClass();
                        sheet.onReceive(action);
                    }
                }
                break;
            case 1:
                EditCommentViewHolder holder = (EditCommentViewHolder) target;
                // The holder's action factory turns the comment's context into an action, which is
                // then dispatched through the holder.
                StateBinder.Defaults.dispatchAction(holder, (Action2) holder.editCommentContext.getActionFactory()
                        .invoke(((Action4.EditComment) argument).context));
                break;
            case 2:
                PaymentContext ctx = ((Action4.EditPickupTime) argument).context;
                // Throws when the pickup item's context is null; otherwise a ClearPickupTime event
                // goes to the holder.
                Intrinsics.checkNotNullParameter(ctx, "context");
                BookingEvent.ClearPickupTime event = new BookingEvent.ClearPickupTime(ctx);
                EditPickupTimeViewHolder holder3 = (EditPickupTimeViewHolder) target;
                holder3.getClass();
                holder3.onReceive(event);
                break;
            case 3:
                ((ImageFullViewHolder) target).chatStore.invoke((Uri) argument, "image/png");
                break;
            case 4:
                View view1 = (View) argument;
                InAppMessageFullView.Z((InAppMessageFullView) target, view1, v);
                break;
            default:
                // The token must be present; when it is null an IllegalStateException is thrown
                // before anything is dispatched.
                GooglePayFlow.GooglePaySheet sheet2 = (GooglePayFlow.GooglePaySheet) argument;
                String token = sheet2.token;
                if (token == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                PaymentAction2.PayDebt action2 = new PaymentAction2.PayDebt(
                        token, sheet2.dispatchAfterSuccess);
                PayDebtScreen screen2 = (PayDebtScreen) target;
                screen2.getClass();
                screen2.onReceive(action2);
                break;
        }
    }
}
