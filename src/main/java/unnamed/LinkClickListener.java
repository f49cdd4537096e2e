/*
 * Opens a service picker for an item's link when a view is clicked, by sending the sheet an
 * OpenServicePicker event with the sheet's ride context.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {

    public final LinkItem item;
    public final ConfirmationSheet sheet;

    public LinkClickListener(LinkItem item, ConfirmationSheet sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        String link = this.item.getLink();
        // A null link makes the click do nothing.
        if (link != null) {
            ConfirmationSheet sheet = this.sheet;
            RideContext rideContext = sheet.getRideContext();
            // A null ride context throws here, before any event is sent.
            Intrinsics.checkNotNullParameter(rideContext, "context");
            sheet.onReceive(new BookingEvent.OpenServicePicker(rideContext, link));
        }
    }
}
