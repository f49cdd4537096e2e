/*
 * One click listener serving two handlers chosen by kind. Kind 0 dispatches ClearJourneyOption
 * through an EditChauffeurBottomSheet owner. Any other kind treats the owner as a
 * PassengerContact. It dispatches SelectPassenger when that contact has an email and
 * EditPassengerInfo when it does not. The owner and payload must have the classes that their kind
 * expects, or the casts fail.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher8 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickDispatcher8(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Action4.EditChauffeurForADay editChauffeurForADay = (Action4.EditChauffeurForADay) this.payload;
                RideContext ra = editChauffeurForADay.context;
                NullChecks.checkNotNull(ra, "context");
                BookingEvent.ClearJourneyOption clearJourneyOption = new BookingEvent.ClearJourneyOption(ra);
                EditChauffeurBottomSheet this$0 = (EditChauffeurBottomSheet) this.owner;
                // getClass throws NullPointerException when the owner is null, before anything is
                // dispatched.
                this$0.getClass();
                this$0.dispatch(clearJourneyOption);
                return;
            default:
                PassengerContact passengerContact = (PassengerContact) this.owner;
                NullChecks.checkNotNull(passengerContact, "<this>");
                // A contact with an email is selected directly; one without an email opens editing
                // with its name and details.
                if (passengerContact.email != null) {
                    AddressHolder addressHolder = (AddressHolder) this.payload;
                    RideContext ra2 = addressHolder.host.getContext();
                    NullChecks.checkNotNull(ra2, "context");
                    addressHolder.dispatch(new BoardAction.SelectPassenger(ra2));
                    return;
                }
                AddressHolder addressHolder2 = (AddressHolder) this.payload;
                RideContext ra3 = addressHolder2.host.getContext();
                // The edit request starts on the welcome board in the current selection mode, and
                // the flag passed with it is true.
                BoardInput.Data inputData = new BoardInput.Data(BoardKind.WelcomeBoard.INSTANCE, SelectionMode.Current.INSTANCE);
                NullChecks.checkNotNull(ra3, "context");
                addressHolder2.dispatch(new UiAction.EditPassengerInfo(passengerContact.name, passengerContact.details, true, ra3, inputData));
                return;
        }
    }
}
