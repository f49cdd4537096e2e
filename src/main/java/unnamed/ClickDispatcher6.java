/*
 * One click listener that serves three screens, chosen by kind. Each kind casts the view holder
 * and the payload to its own types, so a kind paired with the wrong objects throws
 * ClassCastException on click. Kind 0 selects a pickup time 30 minutes ahead, kind 1 dispatches a
 * house-picker action, and any other kind asks to rebook an order.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.FixedOffsetTimeZone;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final int kind;

    public final BaseViewHolder target;

    public final Object payload;

    public ClickDispatcher6(BaseViewHolder baseViewHolder, Object payload, int kind) {
        this.kind = kind;
        this.target = baseViewHolder;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewHolder baseViewHolder = this.target;
        Object item = this.payload;
        switch (this.kind) {
            case 0:
                Action4.EditPickupTimeWithActions initialState = (Action4.EditPickupTimeWithActions) item;
                // Dispatch the selection action on click.
                RideContext context = initialState.getContext();
                Shortcut shortcut = Shortcut.SHORTCUT_30_MIN;
                ChauffeurEditState.Set data = initialState.getAnalyticsData();
                // The analytics data is copied with only its shortcut replaced by SHORTCUT_30_MIN.
                ChauffeurEditState.Set set = data.copy(data.getShortcuts(), shortcut, data.getPickupType(), data.getLogOpenTimeSelector(), data.getLogSelectPickupTime());
                Intrinsics.checkNotNullParameter(context, "context");
                FixedOffsetTimeZone serviceOffset = initialState.getServiceOffset();
                // Both null checks throw on a null context or offset before any event is built.
                Intrinsics.checkNotNullParameter(serviceOffset, "serviceOffset");
                // The event takes a kotlin Duration, which Java builds through PickupTimeShortcuts (30 minutes).
                BookingEvent.SelectPickupTimeAfter event = PickupTimeShortcuts.selectPickupTimeAfter(context, 30, serviceOffset, set);
                ((PickupTimeViewHolder) baseViewHolder).onReceive(event);
                return;
            case 1:
                HousePickerHolder holder = (HousePickerHolder) baseViewHolder;
                // The holder's picker context supplies a function from site target and house to an
                // Action, and StateBinderDefaults then dispatches that action through the holder.
                Function2<SearchOrigin, String, Action> actionFactory = holder.getPickerContext().actionFactory();
                Action action = actionFactory.invoke(((Action4.HousePicker) item).getSiteTarget(), ((Action4.HousePicker) item).getHouse());
                StateBinder.StateBinderDefaults.dispatchAction(holder, action);
                return;
            // Every kind other than 0 and 1 lands here, so the payload must be a
            // RideDetailsViewModel.
            default:
                String id = ((RideDetailsViewModel) item).getOrderId();
                Intrinsics.checkNotNullParameter(id, "orderId");
                // The rebook request carries only the order id, checked for null first.
                TripAction.RequestRebook action2 = new TripAction.RequestRebook(id);
                ((RideDetailsScreen) baseViewHolder).onReceive(action2);
                return;
        }
    }
}
