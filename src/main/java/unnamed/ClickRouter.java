/*
 * One click-listener class shared by several views, where kind picks how target and payload are
 * cast and which action is sent. Kinds 0 to 2 hand their action to
 * StateBinder.StateBinderDefaults.dispatchAction. Kind 3 looks up a date by the selector's index
 * and calls onAction, and any other kind calls dispatchAction on the holder. target and payload
 * must have the types the chosen branch casts to, or the click throws ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder target;
    public final Object payload;

    /**
     * All three fields are final, so a given instance always routes through the same branch.
     */
    public ClickRouter(BaseViewHolder target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                RideContext context = (RideContext) payload;
                Intrinsics.checkNotNullParameter(context, "context");
                BookingEvent.OpenSelectPassenger action = new BookingEvent.OpenSelectPassenger(context);
                BookForOtherReminderSheet sheet = (BookForOtherReminderSheet) this.target;
                // getClass() is called only so that a null target throws NullPointerException
                // before dispatching.
                sheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(sheet, action);
                break;
            case 1:
                // ActionHolder is in no file; the click needs only its dispatch, StateBinder's.
                StateBinder holder = (StateBinder) this.target;
                holder.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(holder, (Action) payload);
                break;
            case 2:
                RideDetailsScreen screen = (RideDetailsScreen) this.target;
                // The order's rating in the default mode: the screen's Rate, which its middleware opens with the
                // screen's listener and the order.
                StateBinder.StateBinderDefaults.dispatchAction(screen, new RideDetailsAction.Rate((RideDetailsViewModel) payload));
                break;
            case 3:
                SelectDateBottomSheetHolder selectDateHolder = (SelectDateBottomSheetHolder) this.target;
                int selectedIndex = selectDateHolder.getDateSelector().getSelectedIndex();
                // The selector's index goes straight into payload, so it must lie within the
                // list's size, or get throws IndexOutOfBoundsException.
                SerializableLocalDate selectedDate = ((ArrayList<SerializableLocalDate>) payload).get(selectedIndex);
                Intrinsics.checkNotNullParameter(selectedDate, "date");
                selectDateHolder.onAction(new SelectDateAction.DateSelected(selectedDate));
                break;
            default:
                // Every kind other than 0 to 3 ends here, so payload must be a ContactSupportItem.
                UiAction.ContactSupport contact = ((ContactSupportItem) payload).getAction();
                // ContactSupportHolder is in no file; the click needs only its dispatch, StateBinder's.
                StateBinder contactHolder = (StateBinder) this.target;
                contactHolder.getClass();
                contactHolder.dispatchAction(contact);
                break;
        }
    }
}
