/*
 * Click listener with two behaviors chosen by kind: kind 0 handles a confirmation sheet's confirm
 * button, and any other kind opens a web view for the ride details fare topic on a ride details
 * screen.
 */
package unnamed;

import android.view.View;

public final class ClickHandler5 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler5(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmButtonModel action = (ConfirmButtonModel) this.owner;
                boolean disableOnClick = action.getDisableOnClick();
                ConfirmationSheet sheet = (ConfirmationSheet) this.payload;
                // The button is disabled before dispatch, so further taps on it are ignored once
                // this click is handled.
                if (disableOnClick) {
                    sheet.getConfirmButton().setEnabled(false);
                }
                Action destination = action.getDestination();
                // A button with no destination only disables itself, and only when configured to.
                if (destination != null) {
                    StateBinder.StateBinderDefaults.dispatchAction(sheet, destination);
                }
                return;
            default:
                SupportTopic2.RideDetailsFare rideDetailsFareTopic = SupportTopic2.RideDetailsFare.INSTANCE;
                // The payload is cast to String and passed as the second argument of the web view
                // action.
                UiAction.ShowWebView showWebView = CommentFactory.INSTANCE.createWebViewAction(null, (String) this.payload, null, true, rideDetailsFareTopic, true);
                ((RideDetailsScreen) this.owner).onReceive(showWebView);
                return;
        }
    }
}
