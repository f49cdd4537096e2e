// Waits (tried in this pass): PaymentCard, ImageOnlyCardView.Z in no file; H01.F is the build's Intrinsics null check under another form.
package unnamed;

import android.view.View;

import com.braze.models.cards.ImageOnlyCard;
import com.braze.ui.widget.ImageOnlyCardView;

/** Click listener that runs one of several actions, chosen by {@code kind}. */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The value of kind fixes the runtime types of target and payload, and a mismatch fails
        // with ClassCastException. Every value other than 0, 1 or 2 takes the card-deletion
        // branch.
        switch (kind) {
            // Case 0, the airport pickup details' board (UiAction.ChangeAirportPickupWelcomeBoard), stands inline in
            // FlightDetailsView.onPickupDetails.
            case 1 -> {
                RideContext rideContext = ((Action4.EditFlight) payload).rideContext;
                H01.F(rideContext, "rideContext");
                FlightAction.ClearFlightData clearFlightData = new FlightAction.ClearFlightData(rideContext);
                EditFlightBottomSheet target = (EditFlightBottomSheet) this.target;
                target.onReceive(clearFlightData);
            }
            // The clicked view is passed along with the card.
            case 2 -> ImageOnlyCardView.Z((ImageOnlyCardView) this.target, (ImageOnlyCard) payload, view);
            default -> {
                String paymentMethodId = ((PaymentCard) payload).paymentMethodId;
                H01.F(paymentMethodId, "paymentMethodId");
                UiAction.DeleteCard deleteCard = new UiAction.DeleteCard(paymentMethodId);
                CardDetailsScreen target = (CardDetailsScreen) this.target;
                target.dispatch(deleteCard);
            }
        }
    }
}
