/*
 * One click listener whose action is chosen by kind, with target and payload cast to a different
 * type for each kind. Kinds 0, 1 and 3 dispatch an action through
 * StateBinder.Defaults.dispatchAction, and kind 2 updates an address from a search. Any other kind
 * passes target, payload and the clicked view to TextAnnouncementCardView.Z.
 */
package unnamed;

import android.view.View;

import com.braze.models.cards.TextAnnouncementCard;
import com.braze.ui.widget.TextAnnouncementCardView;

public final class ClickHandler11 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target first, then kind, then payload, which differs from the field
     * order.
     */
    public ClickHandler11(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String orderId = ((Order) this.payload).getId();
                // A null order id throws here, before any action is dispatched.
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                StateBinder.Defaults.dispatchAction((ActiveRideSheet) this.target, new HomeEvent.OpenChat(orderId));
                return;
            case 1:
                EditCommentViewHolder editCommentViewHolder = (EditCommentViewHolder) this.target;
                // The factory is fetched from editCommentContext on every click and then applied
                // to the comment and context carried in the payload.
                TwoArgFunction<Comment, CommentContext, Action2> actionFactory = editCommentViewHolder.editCommentContext.get();
                Action4.EditComment editComment = (Action4.EditComment) this.payload;
                StateBinder.Defaults.dispatchAction(editCommentViewHolder, actionFactory.invoke(editComment.comment, editComment.context));
                return;
            case 2:
                PickOnMapSheetViewHolder pickOnMapSheetViewHolder = (PickOnMapSheetViewHolder) this.target;
                // Reads the delegated DataSourceHolder property, searches its value using the
                // payload as origin, and passes the result to updateAddress.
                pickOnMapSheetViewHolder.updateAddress(((DataSourceHolder) pickOnMapSheetViewHolder.featureDescriptorProperty.getValue(pickOnMapSheetViewHolder, PickOnMapSheetViewHolder.$$delegatedProperties[0])).value.search((SearchOrigin) this.payload));
                return;
            case 3:
                Action2 action2 = (Action2) this.target;
                // A null action makes the click do nothing, and the payload is cast only when an
                // action exists.
                if (action2 != null) {
                    BottomSheetSeeAllView bottomSheetSeeAllView = (BottomSheetSeeAllView) this.payload;
                    StateBinder.Defaults.dispatchAction(bottomSheetSeeAllView, action2);
                    return;
                }
                return;
            default:
                TextAnnouncementCardView.Z((TextAnnouncementCardView) this.target, (TextAnnouncementCard) this.payload, view);
                return;
        }
    }
}
