// Waits (tried in this pass): RideInfo.comment, OrderTag.ActiveRide.instance, PaymentMethodItem.paymentMethodId in no file; Intrinsics.F is a call form the build lacks.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.ixratia.app.obj.MembershipDetails;

public final class ClickHandler10 implements View.OnClickListener
{
    public final BaseViewHolder target;
    public final Object         data;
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
                final RideInfo ride = (RideInfo) this.data;
                final CommentInputConfig.ActiveRideComment config = new CommentInputConfig.ActiveRideComment(editRideSheet.rideContext);
                editRideSheet.onReceive(CommentFactory.createCommentContext(config, ride.comment, null, OrderTag.ActiveRide.instance, null, 20));
                break;

            case 1:
                final FlightSection.Item item = (FlightSection.Item) this.data;
                final RideContext rideContext = item.rideContext;
                Intrinsics.F(rideContext, "context");
                final BookingEvent.OpenAirportPickup event = new BookingEvent.OpenAirportPickup(rideContext, false);
                final EditFlightBottomSheet editFlightSheet = (EditFlightBottomSheet) this.target;
                editFlightSheet.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(editFlightSheet, event);
                break;

            case 2:
                final MembershipDetails.Invitations membershipInvite = (MembershipDetails.Invitations) this.data;
                final MembershipDetailsView detailsView = (MembershipDetailsView) this.target;
                detailsView.getClass();

                String shareUrl = membershipInvite.getCode_share_url();
                if (shareUrl == null)
                    shareUrl = membershipInvite.getCode_share_text();

                if (shareUrl != null)
                {
                    detailsView.onReceive(new MembershipEvent.ShareCode(shareUrl));
                }
                break;

            default:
                final ActionFactory actionFactory = ActionFactory.INSTANCE;
                final PaymentMethodItem paymentMethod = (PaymentMethodItem) this.data;
                actionFactory.getClass();
                final String id = paymentMethod.paymentMethodId;
                Intrinsics.F(id, "paymentMethodId");
                final AccountAction.UpdateCardOwnership cardAction = new AccountAction.UpdateCardOwnership(id, "personal");
                final CardDetailsScreen cardScreen = (CardDetailsScreen) this.target;
                cardScreen.getClass();
                cardScreen.dispatch(cardAction);
        }
    }
}
