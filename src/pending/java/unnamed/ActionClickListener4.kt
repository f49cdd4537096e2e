package unnamed

import android.view.View

import com.ixratia.app.obj.Referral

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
                    createCommentContext(
                        CommentSource.Ride(rideContext),
                        CommentModel.from((payload as ReferenceViewModel).reference),
                        kind = CommentContextKind.ReferenceKind,
                        entryPoint = CommentEntryPoint.Reference
                    )
                )
            }
            1 -> {
                val invitations = payload as Referral.Invitations
                val detailsView = target as MembershipDetailsView
                // The share URL wins over the text. When both are null, the click does nothing.
                val shareText = invitations.code_share_url ?: invitations.code_share_text
                if (shareText != null) {
                    detailsView.onReceive(MembershipAction.ShareCode(shareText))
                }
            }
            else -> {
                // Every kind other than 0 and 1 is treated as a payment method selection.
                val paymentMethodId = (payload as PaymentMethodItem).id
                val action = DetailsScreenActions.SelectPaymentMethod(null, paymentMethodId)
                (target as PaymentMethodsScreen).dispatch(action)
            }
        }
    }
}
