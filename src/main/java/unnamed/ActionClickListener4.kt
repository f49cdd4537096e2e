package unnamed

import android.view.View

import com.ixratia.app.obj.MembershipDetails

// Joined (file's name → the build's), as ClickHandler10's cases are: CommentSource.Ride →
// CommentInputConfig.ActiveRideReference, CommentModel.from(reference) → FullComment.from(orderReference),
// kind/entryPoint → commentType/commentSource; Referral.Invitations → MembershipDetails.Invitations,
// MembershipAction.ShareCode → MembershipActions.ShareInvitationCode (its handler reads the same url/text from the
// state); PaymentMethodItem → ReceiptDestination.PaymentMethodDetails (the card screen's state),
// DetailsScreenActions.SelectPaymentMethod → PaymentAction.SelectPaymentMethod, PaymentMethodsScreen →
// CardDetailsScreen. Case 1 has no sender in the build.

/**
 * kind must match the concrete target and payload types, or the casts below throw
 * ClassCastException.
 */
class ActionClickListener4(@JvmField val target: BaseViewHolder, @JvmField val payload: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind selects which screen this listener was created for
        when (kind) {
            // Requires an EditRideBottomSheet target and a ReferenceViewModel payload.
            0 -> {
                val sheet = target as EditRideBottomSheet
                val rideContext = sheet.rideContext
                sheet.onReceive(
                    CommentFactory.createCommentContext(
                        CommentInputConfig.ActiveRideReference(rideContext),
                        FullComment.from((payload as ReferenceViewModel).orderReference),
                        commentType = ReferenceType.ReferenceKind,
                        commentSource = OrderTag.ActiveRide
                    )
                )
            }
            1 -> {
                val invitations = payload as MembershipDetails.Invitations
                val detailsView = target as MembershipDetailsView
                // The share URL wins over the text. When both are null, the click does nothing.
                val shareText = invitations.code_share_url ?: invitations.code_share_text
                if (shareText != null) {
                    detailsView.onReceive(MembershipActions.ShareInvitationCode)
                }
            }
            else -> {
                // Every kind other than 0 and 1 is treated as a payment method selection.
                val paymentMethodId = (payload as ReceiptDestination.PaymentMethodDetails).paymentMethodId
                val action = PaymentAction.SelectPaymentMethod(null, paymentMethodId)
                (target as CardDetailsScreen).dispatch(action)
            }
        }
    }
}
