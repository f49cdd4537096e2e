package unnamed;

import android.view.View;

import com.ixratia.app.obj.OrderHistoryItem;

import java.util.ArrayList;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final BaseHolder target;
    public final Object payload;

    public ClickRouter(BaseHolder target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                RideContext context = (RideContext) payload;
                H01.F(context, "context");
                BookingEvent.OpenSelectPassenger action = new BookingEvent.OpenSelectPassenger(context);
                BookForOtherReminderSheet sheet = (BookForOtherReminderSheet) this.target;
                sheet.getClass();
                StateBinder.Defaults.dispatchAction(sheet, action);
                break;
            case 1:
                ActionHolder holder = (ActionHolder) this.target;
                holder.getClass();
                StateBinder.Defaults.dispatchAction(holder, (ClickAction) payload);
                break;
            case 2:
                RideDetailsScreen screen = (RideDetailsScreen) this.target;
                RideContext rideContext = screen.listener;
                OrderHistoryItem orderItem = ((RideDetailsViewModel) payload).order;
                H01.Code(orderItem);
                RateJourneyMode rateMode = RateJourneyMode.DEFAULT;
                StateBinder.Defaults.dispatchAction(screen, new RideDetailsAction.OpenRateJourney(rideContext, orderItem, rateMode));
                break;
            // Case 3, the date sheet's confirm, stands inline in SelectDateBottomSheetHolder.
            case 3:
                SelectDateBottomSheetHolder selectDateHolder = (SelectDateBottomSheetHolder) this.target;
                int selectedIndex = selectDateHolder.dateSelector.getSelectedIndex();
                SerializableLocalDate selectedDate = ((ArrayList<SerializableLocalDate>) payload).get(selectedIndex);
                H01.F(selectedDate, "date");
                selectDateHolder.onAction(new SelectDateAction.DateSelected(selectedDate));
                break;
            default:
                UiAction.ContactSupport contact = ((ContactSupportItem) payload).action;
                ContactSupportHolder contactHolder = (ContactSupportHolder) this.target;
                contactHolder.getClass();
                contactHolder.onAction(contact);
                break;
        }
    }
}
