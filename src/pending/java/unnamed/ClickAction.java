package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.braze.ui.inappmessage.views.InAppMessageFullView;

/**
 * Shared click listener. kind picks the handler and fixes which types target and argument must
 * have.
 */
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
                Order order = (Order) target;
                String status = order.getStatus();
                // Nothing happens when the order has no status or the status does not parse into a
                // scenario.
                if (status != null) {
                    RideStatus3 scenario = PaymentHelpersKt.parseOrderStatus(status);
                    if (scenario != null) {
                        // The boolean is true when the order has a pickup instant set.
                        NavigationEvent3.ActiveRide screen = new NavigationEvent3.ActiveRide(order.getId(), order.getPickupAtInstant() != null, scenario);
                        UiAction.ContactSupport action = new UiAction.ContactSupport(screen);
                        ActiveRideSheet sheet = (ActiveRideSheet) argument;
                        sheet.getClass();
                        sheet.onReceive(action);
                    }
                }
                break;
            // Case 1, the edit-comment sheet's delete (its kind's mapper: the clearing event), stands inline in
            // EditCommentStateBinder.
            case 1:
                EditCommentViewHolder holder = (EditCommentViewHolder) target;
                StateBinder.Defaults.dispatchAction(holder, (Action2) holder.editCommentContext.getActionFactory()
                        .invoke(((Action4.EditComment) argument).context));
                break;
            // Case 2, the edit-pickup-time sheet's delete (BookingEvent.ClearPickupTime for the sheet's ride), stands
            // inline in EditPickupTimeViewHolder.
            case 2:
                RideContext ctx = ((Action4.EditPickupTime) argument).context;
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
            // The default case, the pay-debt screen's pay button (PaymentAction2.PayDebt with the
            // sheet's picked method), stands inline in PayDebtScreen.render.
            default:
                break;
        }
    }
}
