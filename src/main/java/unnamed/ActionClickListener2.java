/*
 * Handles a click by performing the action that kind selects on target, using payload where the
 * action needs data. The actions are an airport pickup welcome board change, clearing flight data,
 * a click on an image card view, or deleting a card by payment method id. The arrow-form switch
 * runs exactly one branch, and every kind other than 0, 1 and 2 deletes a card.
 */
package unnamed;

import android.view.View;

import com.braze.ui.widget.ImageOnlyCardView;
import com.ixratia.app.obj.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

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
        switch (kind) {
            case 0 -> {
                FlightDetailsView target = (FlightDetailsView) this.target;
                RideScreen airportPickupContext = target.getAirportPickupContext();
                AccessState accessState =
                        ((FlowState.PickupDetails) payload).getWelcomeBoard();
                // Only a Custom welcome board supplies text. Any other AccessState, or a Custom
                // whose getText returns null, dispatches an empty string instead.
                AccessState.Custom custom =
                        accessState instanceof AccessState.Custom
                                ? (AccessState.Custom) accessState
                                : null;
                String text = custom != null ? custom.getText() : null;
                if (text == null) {
                    text = "";
                }
                // A null pickup context throws here, before any action is dispatched.
                Intrinsics.checkNotNullParameter(airportPickupContext, "airportPickupContext");
                target.dispatch(new UiAction.ChangeAirportPickupWelcomeBoard(airportPickupContext, text));
            }
            case 1 -> {
                RideContext rideContext = ((Action4.EditFlight) payload).getRideContext();
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                // The event is built from the payload alone; target only receives it.
                BookingEvent.ClearFlightData clearFlightData = new BookingEvent.ClearFlightData(rideContext);
                EditFlightBottomSheet target = (EditFlightBottomSheet) this.target;
                target.onReceive(clearFlightData);
            }
            // The card view's own handling of its card's click (Braze keeps it private; its public way is the view's
            // own click, the one the view sets on itself for the card it shows).
            case 2 -> ((ImageOnlyCardView) this.target).performClick();
            default -> {
                // A null id is rejected before the DeleteCard action is built.
                String paymentMethodId = ((PaymentMethod) payload).getId();
                Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
                UiAction.DeleteCard deleteCard = new UiAction.DeleteCard(paymentMethodId);
                ((CardDetailsScreen) this.target).dispatch(deleteCard);
            }
        }
    }
}
