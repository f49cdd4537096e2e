/*
 * Serves as the click listener for four unrelated views. The constructor captures a branch number
 * and two objects, and onClick casts those objects to whatever types the selected branch needs.
 * Branch 0 opens flight editing or passenger info editing for a pickup. Branch 1 hands the click
 * to the captioned image card view, and branch 2 dispatches a comment's action on a confirmation
 * sheet. Any other number selects a payment method for the active ride.
 */
package unnamed;

import android.view.View;

import com.braze.models.cards.CaptionedImageCard;
import com.braze.ui.widget.CaptionedImageCardView;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0, 1 and 2 have their own cases and every other value,
     * negative ones included, takes the payment method branch.
     */
    public final int id;
    /**
     * The runtime types of first and second must match what the branch for id expects; a mismatch
     * only surfaces as a ClassCastException when the view is clicked.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order (first object, id, second object) differs from the field order, so
     * callers must pass the branch number in the middle.
     */
    public ClickDispatcher4(Object obj, int i, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    FlowState.PickupDetailsState pickupDetailsState = (FlowState.PickupDetailsState) this.first;
                    PassengerContact contact = pickupDetailsState.passenger;
                    Intrinsics.checkNotNullParameter(contact, "<this>");
                    // A non-null flight number, even an empty one, counts as having a flight and
                    // leads to the flight editing action.
                    boolean hasFlight = contact.flightNumber != null;
                    FlightDetailsView flightDetailsView = (FlightDetailsView) this.second;
                    if (hasFlight) {
                        RideContext rideContext = flightDetailsView.airportPickupContext.getRideContext();
                        Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                        flightDetailsView.dispatch(new FlightAction.Edit(rideContext));
                    } else {
                        PassengerContact passengerContact = pickupDetailsState.passenger;
                        String name = passengerContact.name;
                        RideContext rideContext = flightDetailsView.airportPickupContext.getRideContext();
                        // Passenger editing opens with the welcome board selected in current mode,
                        // and the name and phone are prefilled from the pickup state's passenger.
                        SelectionState.Selected selection = new SelectionState.Selected(BoardKind.WelcomeBoard.INSTANCE, SelectionMode.Current.INSTANCE);
                        Intrinsics.checkNotNullParameter(rideContext, "context");
                        flightDetailsView.dispatch(new UiAction.EditPassengerInfo(name, passengerContact.phone, true, rideContext, selection));
                    }
                    return;
                }
            case 1:
                CaptionedImageCardView.Z((CaptionedImageCardView) this.first, (CaptionedImageCard) this.second, view);
                return;
            case 2:
                {
                    UiAction action = ((CommentActionViewModel) this.second).action;
                    ConfirmationSheet confirmationSheet = (ConfirmationSheet) this.first;
                    // Throws NullPointerException before dispatch if no sheet was captured.
                    confirmationSheet.getClass();
                    confirmationSheet.dispatch(action);
                    return;
                }
            default:
                {
                    EditRideBottomSheet editRideBottomSheet = (EditRideBottomSheet) this.first;
                    RideContext rideContext = editRideBottomSheet.rideContext;
                    String value = ((ScreenInfo) this.second).value;
                    Intrinsics.checkNotNullParameter(rideContext, "context");
                    // The payment value comes from the captured ScreenInfo and is tied to the
                    // sheet's ride context, so the action targets that ride.
                    StateBinder.DefaultImpls.dispatch(editRideBottomSheet, new UiAction.SelectPaymentMethodForActiveRide(rideContext, value));
                    return;
                }
        }
    }
}
