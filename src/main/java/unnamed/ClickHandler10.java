// Joined: RideInfo -> CommentUi (the edit-ride sheet's comment row), OrderTag.ActiveRide.instance -> INSTANCE,
// createCommentContext's defaults written out (Java call form), FlightSection.Item -> Action4.EditFlight (the flight
// sheet's state), MembershipEvent.ShareCode -> MembershipActions.ShareInvitationCode (its handler reads the same
// invitation's url/text from the state), PaymentMethodItem -> ReceiptDestination.PaymentMethodDetails (the card
// screen's state), Intrinsics.F -> checkNotNullParameter. Case 2 has no sender in the build.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.ixratia.app.obj.MembershipDetails;

/**
 * Serves as one click listener for several screens, with kind choosing what target and data are.
 */
public final class ClickHandler10 implements View.OnClickListener
{
    public final BaseViewHolder target;
    public final Object         data;
    /**
     * Each kind casts target and data to its own types, so a listener built with mismatched
     * objects fails with ClassCastException on the first click.
     */
    public final int            kind;

    public ClickHandler10(final BaseViewHolder target, final Object data, final int kind)
    {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (this.kind)
        {
            case 0:
                final EditRideBottomSheet editRideSheet = (EditRideBottomSheet) this.target;
                final CommentUi ride = (CommentUi) this.data;
                final CommentInputConfig.ActiveRideComment config = new CommentInputConfig.ActiveRideComment(editRideSheet.getRideContext());
                // Builds a comment context from the sheet's ride context and the row's current
                // comment, and hands it back to the same sheet.
                editRideSheet.onReceive(CommentContextFactoryKt.createCommentContext(CommentFactory.INSTANCE, config, ride.getComment(), null, OrderTag.ActiveRide.INSTANCE, ReferenceType.CommentType));
                break;

            case 1:
                final Action4.EditFlight item = (Action4.EditFlight) this.data;
                final RideContext rideContext = item.getRideContext();
                // Throws before any event is built if the flight state carries no ride context.
                Intrinsics.checkNotNullParameter(rideContext, "context");
                final BookingEvent.OpenAirportPickup event = new BookingEvent.OpenAirportPickup(rideContext, false);
                final EditFlightBottomSheet editFlightSheet = (EditFlightBottomSheet) this.target;
                // The getClass calls here and below only force a null check on the object before
                // it is used.
                editFlightSheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(editFlightSheet, event);
                break;

            case 2:
                final MembershipDetails.Invitations membershipInvite = (MembershipDetails.Invitations) this.data;
                final MembershipDetailsView detailsView = (MembershipDetailsView) this.target;
                detailsView.getClass();

                String shareUrl = membershipInvite.getCode_share_url();
                // Falls back to the share text when there is no share URL; if both are null, the
                // click does nothing.
                if (shareUrl == null)
                    shareUrl = membershipInvite.getCode_share_text();

                if (shareUrl != null)
                {
                    detailsView.onReceive(MembershipActions.ShareInvitationCode.INSTANCE);
                }
                break;

            default:
                // Every kind other than 0, 1 and 2 lands here and marks the card with this payment
                // method id as personal.
                final ActionFactory actionFactory = ActionFactory.INSTANCE;
                final ReceiptDestination.PaymentMethodDetails paymentMethod = (ReceiptDestination.PaymentMethodDetails) this.data;
                actionFactory.getClass();
                final String id = paymentMethod.getPaymentMethodId();
                Intrinsics.checkNotNullParameter(id, "paymentMethodId");
                final AccountAction.UpdateCardOwnership cardAction = new AccountAction.UpdateCardOwnership(id, "personal");
                final CardDetailsScreen cardScreen = (CardDetailsScreen) this.target;
                cardScreen.getClass();
                // Uses dispatch rather than the dispatchAction call that kind 1 uses.
                StateBinder.StateBinderDefaults.dispatch(cardScreen, cardAction);
        }
    }
}
